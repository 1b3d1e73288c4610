/*
 * Screen contract that the rooms presenter drives: the list, the unread badge, and the progress
 * and error toggles.
 */
package etalon.sports.ru.chat.presentation.screen.rooms

import etalon.sports.ru.base.view.BaseView

interface ChatRoomsView : BaseView {
    fun onChatRoomList(chatRooms: List<Any>)

    fun onShowBadge(count: Int)

    fun showProgress(show: Boolean)

    fun showError(show: Boolean, error: Throwable? = null)
}
