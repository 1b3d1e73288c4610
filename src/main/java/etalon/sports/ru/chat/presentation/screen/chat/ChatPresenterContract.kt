/*
 * Lists the chat presenter's operations and adds default methods that forward the chat screen's
 * own names to them, so an implementor supplies only the abstract members. subscribe starts the
 * live message stream and then the one-off room load; detach cancels both through dispose.
 */
package etalon.sports.ru.chat.presentation.screen.chat

import etalon.sports.ru.ObjectType

interface ChatPresenterContract {
    /**
     * Shared target message: the reply parent for sendMessage and the edited message for
     * editMessage. The getter and setter aliases below read and write it.
     */
    var parentChatMessageId: String?
    fun dispose()
    fun loadChatModel(chatId: String)
    fun sendMessage(chatId: String, text: String)
    fun setDraft(text: String?)
    fun deleteMessage(objectType: ObjectType, chatId: String, msgId: String)
    fun loadMiddleMessage(chatId: String, msgId: String)
    fun loadFirstPage(chatId: String)
    fun loadChatRoom(chatId: String)
    fun loadPrevPage(chatId: String, time: Long)
    fun loadNextPage(chatId: String, time: Long)
    fun editMessage(objectType: ObjectType, chatId: String, message: String)

    /** Marks the room read (the rooms list's unread flag). */
    fun markAsRead(chatId: String)

    // ChatFragment's names for the calls above.
    fun loadPrevious(chatId: String, time: Long) = loadPrevPage(chatId, time)
    fun loadNext(chatId: String, time: Long) = loadNextPage(chatId, time)
    fun getParentMessageId(): String? = parentChatMessageId
    fun setParentMessageId(id: String?) {
        parentChatMessageId = id
    }
    fun setEditedText(text: String?) = setDraft(text)
    fun loadMessagesFrom(chatId: String, messageId: String) = loadMiddleMessage(chatId, messageId)
    fun loadLastMessages(chatId: String) = loadFirstPage(chatId)
    /** Live messages of the room, and the room itself (title, pinned state). */
    fun subscribe(chatId: String) {
        loadChatModel(chatId)
        loadChatRoom(chatId)
    }
    fun detach() = dispose()
}
