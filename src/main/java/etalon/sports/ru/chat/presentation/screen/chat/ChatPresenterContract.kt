package etalon.sports.ru.chat.presentation.screen.chat

import etalon.sports.ru.ObjectType

interface ChatPresenterContract {
    /**
     * Id of the message being replied to or edited; sendMessage and editMessage read it when they
     * run.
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
}
