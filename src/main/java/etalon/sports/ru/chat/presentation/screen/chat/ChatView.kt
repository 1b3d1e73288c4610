/*
 * Defines what the chat presenter can tell the screen. Most of the first group have defaults that
 * forward to a second group, which uses the chat screen's names. Of this interface's members, an
 * implementor therefore writes the second group plus showChatPrevPageProgress,
 * showChatNextPageProgress, showEditProgress and scrollToMessage, which have no default.
 * updateDeletePermission, updateEditPermission and screenParams have no counterpart in the first
 * group.
 */
package etalon.sports.ru.chat.presentation.screen.chat

import etalon.sports.ru.ads.betting.CustomAdNativeModel
import etalon.sports.ru.chat.domain.model.ChatEmbedItem
import etalon.sports.ru.chat.domain.model.ChatMessage
import etalon.sports.ru.base.view.BaseView

interface ChatView : BaseView {
    /**
     * isPrev arrives as isPagingEnable: it is true for previous pages, and false for the first
     * page, next pages and the page around a message.
     */
    fun showChatMessages(messages: List<Any>, isPrev: Boolean) = showMessages(messages, isPrev)
    fun onChatModelLoaded(chatModel: ChatMessage) = onMessageReceived(chatModel)
    fun onAddChatMessage(chatMessage: ChatMessage) = onMessageSent(chatMessage)
    fun onChatMessageDeleted(chatMessage: ChatMessage) = onMessageDeleted(chatMessage)
    fun showChatMessageAd(model: CustomAdNativeModel) = showAd(model)
    fun onEditChatMessage(chatMessage: ChatMessage) = onMessageEdited(chatMessage)
    fun showProgressWithContent(show: Boolean) = showRepliedProgress(show)
    fun showChatPrevPageProgress(show: Boolean)
    fun showChatNextPageProgress(show: Boolean)
    fun showChatProgress(show: Boolean) = showLoading(show)
    fun showEditProgress(show: Boolean)
    /**
     * isReply is true when the failed send had a non-empty parent id.
     */
    fun onAddChatMessageError(ex: Throwable, text: String, isReply: Boolean) = onSendMessageError(ex, text, isReply)
    fun onChatRoomError(errorMessage: String?) = onChatError(errorMessage)
    fun onMessageDeleteError(msgId: String) = onDeleteMessageError(msgId)
    fun onShowProgress(show: Boolean) = showSendProgress(show)
    fun onChatRoom(chatRoom: ChatEmbedItem) = onChatInfoLoaded(chatRoom)
    fun scrollToMessage(msgId: String)

    // The chat screen's own names for the calls above (ChatFragment).
    fun showMessages(itemList: List<Any>, isPagingEnable: Boolean)
    fun onMessageReceived(chatModel: ChatMessage)
    fun onMessageSent(chatModel: ChatMessage)
    fun onMessageDeleted(message: ChatMessage)
    fun showAd(ad: CustomAdNativeModel)
    fun onMessageEdited(message: ChatMessage)
    fun showRepliedProgress(isLoading: Boolean)
    fun showLoading(isLoading: Boolean)
    fun onSendMessageError(source: Throwable?, messageText: String, isReply: Boolean)
    fun onChatError(error: String?)
    fun onDeleteMessageError(messageId: String)
    fun showSendProgress(isPosting: Boolean)
    fun onChatInfoLoaded(model: ChatEmbedItem)
    fun updateDeletePermission(deletePermission: Boolean)
    fun updateEditPermission(deletePermission: Boolean)
    /** Analytics parameters of the chat screen (its deep link and state). */
    fun screenParams(): Map<String, Any>
}
