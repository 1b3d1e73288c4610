package app.chat.presenter

import android.util.Log
import etalon.sports.ru.chat.data.ChatRepository
import etalon.sports.ru.chat.data.api.ChatEventMessage
import etalon.sports.ru.extension.reportError
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ChatObserverPresenter(
        private val chatRepository: etalon.sports.ru.chat.data.ChatRepository,
        private val view: ChatView
) {

    private val disposables = CompositeDisposable()

    private fun handleMessage(chatEvent: ChatEventMessage) {

        Log.d("AppLogChatObserver", chatEvent.toString())
        // Only the inner chatEvent reaches the view; the full wrapper is just logged.
        view.showMessage(chatEvent.chatEvent)
    }

    private fun handleObserveError(error: Throwable) {
        // Reporting does not resubscribe; after an error the stream ends and no more messages
        // arrive.
        reportError(error)
    }

    private fun requestStart(chatId: String) {
        chatRepository.subscribeToChat(chatId)
    }

    private fun logStartSuccess() {
        Log.d("AppLogChatStart", "success")
    }

    /**
     * Start and stop failures are reported the same way as stream errors.
     */
    private fun logStartError(error: Throwable) {
        reportError(error)
    }

    private fun requestStop(chatId: String) {
        chatRepository.unsubscribeFromChat(chatId)
    }

    private fun logStopSuccess() {
        Log.d("AppLogChatStop", "success")
    }

    private fun logStopError(error: Throwable) {
        reportError(error)
    }

    fun dispose() {
        disposables.e()
    }

    fun observeMessages() {

        disposables.c(
                chatRepository.observeChatEvents()
                        .d0(Schedulers.b())
                        .Q(AndroidSchedulers.mainThread())
                        .subscribe({ handleMessage(it) }, { handleObserveError(it) })
        )
    }

    /**
     * Start and stop only log their outcome; the view is never notified.
     */
    fun startChat(chatId: String) {
        disposables.c(
                Completable.j { requestStart(chatId) }
                        .o(Schedulers.b())
                        .l(Schedulers.b())
                        .subscribe({ logStartSuccess() }, { logStartError(it) })
        )
    }

    fun stopChat(chatId: String) {
        disposables.c(
                Completable.j { requestStop(chatId) }
                        .o(Schedulers.b())
                        .l(Schedulers.b())
                        .subscribe({ logStopSuccess() }, { logStopError(it) })
        )
    }
}
