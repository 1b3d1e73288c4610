/*
 * Connects a chat repository to a ChatView. observeMessages reads the repository's event stream on
 * an IO thread and hands each event to the view on the main thread. startChat and stopChat run the
 * repository's subscribe and unsubscribe calls for a chat id as one-shot Completables on IO
 * threads. Failures on both paths go to reportError, and successes are only logged.
 */
package app.chat.presenter

import android.util.Log
import etalon.sports.ru.chat.data.ChatRepository
import etalon.sports.ru.chat.data.api.ChatSocketResponse
import etalon.sports.ru.extension.reportError
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.schedulers.Schedulers

class ChatObserverPresenter(
        private val chatRepository: etalon.sports.ru.chat.data.ChatRepository,
        private val view: ChatView
) {

    /**
     * Collects each subscription made by startChat and stopChat.
     */
    private val disposables = CompositeDisposable()
    /** The observation of the socket's chat events, from observeMessages until dispose; start and stop are not cut short by it. */
    private val observation = SerialDisposable()

    private fun handleMessage(chatEvent: ChatSocketResponse) {

        Log.d("AppLogChatObserver", chatEvent.toString())
        // The view gets only the inner chatEvent, while the log above records the whole response.
        view.showMessage(chatEvent.chatEvent)
    }

    private fun handleObserveError(error: Throwable) {
        error.reportError()
    }

    private fun requestStart(chatId: String) {
        chatRepository.subscribeToChat(chatId)
    }

    private fun logStartSuccess() {
        Log.d("AppLogChatStart", "success")
    }

    private fun logStartError(error: Throwable) {
        error.reportError()
    }

    private fun requestStop(chatId: String) {
        chatRepository.unsubscribeFromChat(chatId)
    }

    private fun logStopSuccess() {
        Log.d("AppLogChatStop", "success")
    }

    private fun logStopError(error: Throwable) {
        error.reportError()
    }

    fun dispose() {
        // Setting null disposes the current stream and leaves the slot empty, so observeMessages
        // can be called again later.
        observation.set(null)
    }

    fun observeMessages() {

        // SerialDisposable.set disposes any earlier subscription first, so repeated calls leave a
        // single stream feeding the view.
        observation.set(
                chatRepository.observeChatEvents()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ handleMessage(it) }, { handleObserveError(it) })
        )
    }

    fun startChat(chatId: String) {
        // Because of observeOn(io), the logging callbacks also run on an IO thread; an exception
        // thrown by subscribeToChat reaches logStartError.
        disposables.add(
                Completable.fromAction { requestStart(chatId) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe({ logStartSuccess() }, { logStartError(it) })
        )
    }

    fun stopChat(chatId: String) {
        disposables.add(
                Completable.fromAction { requestStop(chatId) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe({ logStopSuccess() }, { logStopError(it) })
        )
    }
}
