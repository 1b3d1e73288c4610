package etalon.sports.ru.chat.presentation.screen.chat

import etalon.sports.ru.ads.betting.CustomAdNativeModel
import etalon.sports.ru.chat.domain.model.ChatEmbedItem
import etalon.sports.ru.chat.domain.model.ChatMessage
import etalon.sports.ru.base.view.BaseView

internal interface ChatView : BaseView {
    /**
     * isPrev is true only for an older page; the first page, newer pages and the list around a
     * message arrive with false.
     */
    fun showChatMessages(messages: List<Any>, isPrev: Boolean)
    fun onChatModelLoaded(chatModel: ChatMessage)
    fun onAddChatMessage(chatMessage: ChatMessage)
    fun onChatMessageDeleted(chatMessage: ChatMessage)
    fun showChatMessageAd(model: CustomAdNativeModel)
    fun onEditChatMessage(chatMessage: ChatMessage)
    fun showProgressWithContent(show: Boolean)
    fun showChatPrevPageProgress(show: Boolean)
    fun showChatNextPageProgress(show: Boolean)
    fun showChatProgress(show: Boolean)
    fun showEditProgress(show: Boolean)
    fun onAddChatMessageError(ex: Throwable, text: String, isReply: Boolean)
    fun onChatRoomError(errorMessage: String?)
    fun onMessageDeleteError(msgId: String)
    fun onShowProgress(show: Boolean)
    fun onChatRoom(chatRoom: ChatEmbedItem)
    fun scrollToMessage(msgId: String)
}
