/*
 * Declares chat domain operations: one-shot Singles for creating, editing, deleting and loading
 * messages and rooms, a Flowable of live messages for one chat, and a call that shows an ad.
 * Message loads return List<Any> because items other than ChatMessage can be mixed into the list.
 */
package etalon.sports.ru.chat.domain.interactor

import etalon.sports.ru.chat.domain.model.ChatEmbedItem
import etalon.sports.ru.chat.domain.model.ChatMessage
import etalon.sports.ru.chat.domain.model.MessageSort
import etalon.sports.ru.ObjectType
import etalon.sports.ru.ads.betting.CustomAdNativeModel
import io.reactivex.Single
import io.reactivex.Flowable

interface ChatInteractor {
    fun createMessage2(chatId: String, text: String, parentId: String?): Single<ChatMessage>

    fun deleteMessage2(objectType: ObjectType, chatRoomId: String, msgId: String): Single<ChatMessage>

    fun editTextMessage2(objectType: ObjectType, chatRoomId: String, msgId: String, text: String): Single<ChatMessage>

    fun getChatRoom2(chatId: String): Single<ChatEmbedItem>

    /**
     * The defaults ask for 20 messages, sorted newest, reversed, with needRemove set; the second
     * part of the pair is an optional ad.
     */
    fun getChatMessageByChatRoomId(
        chatId: String,
        time: Long?,
        needRemove: Boolean = true,
        isReverse: Boolean = true,
        sort: MessageSort = MessageSort.NEWEST,
        count: Int = 20
    ): Single<Pair<List<Any>, CustomAdNativeModel?>>

    fun getMiddleChatMessage2(chatId: String, messageId: String): Single<List<Any>>

    fun subscribeChat2(chatId: String): Flowable<ChatMessage>

    fun showAd(ad: CustomAdNativeModel): Single<CustomAdNativeModel>
}
