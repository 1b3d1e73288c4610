/*
 * Callbacks the create-room presenter drives: progress toggling, a failure from either request,
 * and the created room with its first message.
 */
package etalon.sports.ru.chat.presentation.screen.create_room

import etalon.sports.ru.chat.domain.model.ChatEmbedItem
import etalon.sports.ru.chat.domain.model.ChatMessage
import etalon.sports.ru.base.view.BaseView

interface CreateRoomView : BaseView {

    fun onCreateChatRoom(chatRoom: ChatEmbedItem, message: ChatMessage)

    fun onCreateChatRoomError(error: Throwable)

    fun showProgress(show: Boolean)
}
