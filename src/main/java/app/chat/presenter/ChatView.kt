package app.chat.presenter

import app.base.BaseView
import app.chat.model.ChatEvent

interface ChatView : BaseView {

    /**
     * Gets the inner ChatEvent from each message, not the wrapping ChatEventMessage.
     */
    fun showMessage(data: ChatEvent)
}
