package etalon.sports.ru.chat.presentation.screen.socet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.chat.presenter.ChatObserverPresenter

/** The summary page's chat: it takes the socket's messages while its fragment is resumed (the page shown) and between connect and disconnect. */
class ChatSocketObserver(private val chatSocketPresenter: ChatObserverPresenter) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun connect() = chatSocketPresenter.observeMessages()

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun disconnect() = chatSocketPresenter.dispose()

    /**
     * Start and stop use the same "matchday" key, so they must stay equal.
     */
    fun subscribeMatchday() = chatSocketPresenter.startChat("matchday")

    fun unsubscribeMatchday() = chatSocketPresenter.stopChat("matchday")
}
