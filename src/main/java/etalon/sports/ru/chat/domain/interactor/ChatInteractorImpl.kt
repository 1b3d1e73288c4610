/*
 * Maps repository chat data into domain models and keeps one shared in-memory list of loaded
 * items. Creates prepend to that list, deletes remove from it, edits patch the text in it, and
 * page loads add before or after what is already there. Each load returns the whole accumulated
 * list with date headers inserted between messages from different days. Message loads are zipped
 * with an ad request on io threads, and showAd puts an ad at the head of the list.
 */
package etalon.sports.ru.chat.domain.interactor

import app.chat.mapper.ChatListMapper
import app.chat.mapper.ChatMapper
import etalon.sports.ru.chat.domain.model.ChatEmbedItem
import etalon.sports.ru.chat.domain.model.ChatGroupItem
import etalon.sports.ru.chat.domain.model.ChatMessage
import etalon.sports.ru.chat.domain.model.MessageSort
import etalon.sports.ru.ObjectType
import etalon.sports.ru.ads.AdsInteractor
import etalon.sports.ru.ads.betting.CustomAdNativeModel
import etalon.sports.ru.chat.data.ChatRepository
import util.ChatDateUtils
import io.reactivex.Single
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

class ChatInteractorImpl(
    private val repository: ChatRepository,
    private val chatMapper: ChatMapper,
    private val chatRoomMapper: ChatListMapper,
    private val adsInteractor: AdsInteractor
) : ChatInteractor {
    /**
     * Copy-on-write, so iteration over a snapshot is not disturbed when other Rx threads add or
     * remove items; holds ChatMessage items and any ads added by showAd.
     */
    val messageList: MutableList<Any> = CopyOnWriteArrayList()

    override fun deleteMessage2(objectType: ObjectType, chatRoomId: String, msgId: String): Single<ChatMessage> {
        return repository.deleteMessage(objectType, chatRoomId, msgId)
            .map { chatMapper.mapNotNull(it) }
            .map { deletedChatModel ->
                val chatModel = messageList
                    .filterIsInstance<ChatMessage>()
                    .find { deletedChatModel.id == it.id }
                // The returned message is matched by id; if it was never loaded, the list is left
                // unchanged and the result still passes through.
                if (chatModel != null) {
                    messageList.remove(chatModel)
                }
                deletedChatModel
            }
    }

    override fun getMiddleChatMessage2(chatId: String, messageId: String): Single<List<Any>> {
        // Clears the shared list first, so a middle load replaces earlier pages and ads instead of
        // merging with them; the page is appended in server order.
        return repository.getMiddleChatMessages(chatId, messageId).map { entities ->
            messageList.clear()
            val messages = chatMapper.mapList(entities)
            getActualListItemWithDateInfo(messages, false)
        }
    }

    override fun showAd(ad: CustomAdNativeModel): Single<CustomAdNativeModel> {
        val adSingle = Single.just(ad)
        val list = messageList
        // The ad is inserted at index 0 as soon as the Single is subscribed, but the emission
        // reaches the subscriber only after AD_SHOW_DELAY seconds, on RxJava's computation
        // scheduler.
        return adSingle.doOnSuccess { list.add(0, it) }.delay(AD_SHOW_DELAY, TimeUnit.SECONDS)
    }

    override fun getChatMessageByChatRoomId(
        chatId: String,
        time: Long?,
        needRemove: Boolean,
        isReverse: Boolean,
        sort: MessageSort,
        count: Int
    ): Single<Pair<List<Any>, CustomAdNativeModel?>> {
        // Both sources run in parallel on io threads and the result waits for both, so a failing
        // ad request fails the whole load.
        return Single.zip(
            adsInteractor.getChatAds().subscribeOn(Schedulers.io()),
            getChatMessageListWithoutAd(chatId, time, needRemove, isReverse, sort, count).subscribeOn(Schedulers.io())
        ) { adResponse, pair ->
            val messages = pair.first
            // When no ad is present, the list is copied into a fresh mutable list and the ad slot
            // is null.
            if (adResponse.isPresent()) {
                Pair(messages, adResponse.get())
            } else {
                Pair(messages.toMutableList(), null)
            }
        }
    }

    override fun createMessage2(chatId: String, text: String, parentId: String?): Single<ChatMessage> {
        return repository.createMessage(chatId, text, parentId).map { chatEntity ->
            val chatModel = chatMapper.mapNotNull(chatEntity)
            // New messages go to index 0 of the shared list, ahead of loaded pages and any ad.
            messageList.add(0, chatModel)
            chatModel
        }
    }

    override fun subscribeChat2(chatId: String): Flowable<ChatMessage> {
        return repository.observeChatSubscription(chatId).map { chatMapper.mapNotNull(it) }
    }

    override fun editTextMessage2(objectType: ObjectType, chatRoomId: String, msgId: String, text: String): Single<ChatMessage> {
        return repository.editMessage(objectType, chatRoomId, msgId, text).map { chatEntity ->
            val editedChatModel = chatMapper.mapNotNull(chatEntity)
            val chatModel = messageList
                .filterIsInstance<ChatMessage>()
                .find { editedChatModel.id == it.id }
            if (chatModel != null) {
                // Only the text of the cached copy is patched in place; other fields of the edited
                // message are not copied into it.
                chatModel.text = editedChatModel.text
            }
            editedChatModel
        }
    }

    override fun getChatRoom2(chatId: String): Single<ChatEmbedItem> {
        return repository.getChatRoom(chatId).map { chatRoomMapper.mapNotNull(it) }
    }

    // Adds a date header after a message when the next message in the list is from another day.
    private fun getActualListItemWithDateInfo(messages: List<ChatMessage>, isPrev: Boolean): List<Any> {
        val mergedList: MutableList<Any> = ArrayList()
        // Works on a snapshot of the whole shared list after the new page is merged, so the result
        // is the full accumulated feed, not only the new page.
        val items = addToMessageList(messages, isPrev).toList()
        items.forEachIndexed { i, item ->
            val index = i + 1
            mergedList.add(item)
            if (item is ChatMessage) {
                var adjacentChatModel: ChatMessage? = null
                // Skips non-message items such as ads to find the next ChatMessage; each step
                // copies the remaining tail, so the cost grows quadratically with list size.
                val chatMessages = items.drop(index).filterIsInstance<ChatMessage>()
                if (chatMessages.isNotEmpty()) {
                    adjacentChatModel = chatMessages[0]
                }
                // Example: messages dated day 1, day 1, day 2 yield m1, m2, a header with m2's
                // date, m3; the header carries the earlier date, and nothing follows the last
                // message.
                if (adjacentChatModel != null && !ChatDateUtils.isSameDay(item.date, adjacentChatModel.date)) {
                    mergedList.add(ChatGroupItem(item.date))
                }
            }
        }
        return mergedList
    }

    private fun addToMessageList(list: List<ChatMessage>, isReverse: Boolean): List<Any> {
        // With isReverse the page is prepended as one block, keeping its own internal order;
        // otherwise it is appended. The live shared list is returned, and the caller copies it.
        if (isReverse) {
            messageList.addAll(0, list)
        } else {
            messageList.addAll(list)
        }
        return messageList
    }

    private fun getChatMessageListWithoutAd(
        chatId: String,
        time: Long?,
        needRemove: Boolean,
        isReverse: Boolean,
        sort: MessageSort,
        count: Int
    ): Single<Pair<List<Any>, CustomAdNativeModel?>> {
        // A null time stays null instead of becoming a string.
        val convertedTime = time?.toString()
        return repository.getChatMessages(chatId, convertedTime, needRemove, sort, count).map { entities ->
            var messages: List<ChatMessage> = chatMapper.mapList(entities)
            // The same flag both flips the page order here and makes addToMessageList prepend it;
            // the ad slot stays null until the zip fills it.
            if (isReverse) {
                messages = messages.reversed()
            }
            Pair(getActualListItemWithDateInfo(messages, isReverse), null)
        }
    }

    companion object {
        /**
         * Seconds that the showAd emission waits after the ad is inserted.
         */
        private const val AD_SHOW_DELAY = 3L
    }
}
