package etalon.sports.ru.chat.presentation.screen.socet

import androidx.lifecycle.LifecycleObserver
import app.chat.presenter.ChatObserverPresenter

class ChatSocketObserver(private val chatSocketPresenter: ChatObserverPresenter) : LifecycleObserver {
    fun connect() = chatSocketPresenter.dispose()

    fun disconnect() = chatSocketPresenter.observeMessages()

    /**
     * Start and stop use the same "matchday" key, so they must stay equal.
     */
    fun subscribeMatchday() = chatSocketPresenter.startChat("matchday")

    fun unsubscribeMatchday() = chatSocketPresenter.stopChat("matchday")
}
