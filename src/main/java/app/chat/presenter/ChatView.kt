package app.chat.presenter

import etalon.sports.ru.base.view.BaseView
import app.chat.model.ChatEvent

interface ChatView : BaseView {

    /**
     * Gets the inner ChatEvent from each message, not the wrapping ChatSocketResponse.
     */
    fun showMessage(data: ChatEvent)
}
