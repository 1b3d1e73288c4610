/*
 * Drives the chat screen: it turns the view's requests into ChatInteractor calls and passes each
 * result or error back to ChatView. The live message stream from loadChatModel is held in
 * chatRoomDisposable, apart from the other requests, so its error path can swap it for a delayed
 * resubscription; every other request is handed to addDisposable. parentChatMessageId is shared
 * state: sendMessage reads it as the reply parent and editMessage as the message being edited, so
 * it must be set before those calls. dispose cancels the room subscription and clears the
 * composite.
 */
package etalon.sports.ru.chat.presentation.screen.chat

import etalon.sports.ru.ObjectType
import etalon.sports.ru.ads.betting.CustomAdNativeModel
import etalon.sports.ru.api.error.StringException
import etalon.sports.ru.base.ui.DisposableHost
import etalon.sports.ru.chat.domain.interactor.ChatInteractor
import etalon.sports.ru.extension.applySchedulersSingle
import etalon.sports.ru.extension.reportError
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import etalon.sports.ru.chat.domain.model.MessageSort
import java.util.concurrent.TimeUnit

internal class ChatPresenter(
    private val interactor: ChatInteractor,
    private val view: ChatView,
    private val roomInteractor: etalon.sports.ru.chat.domain.interactor.ChatRoomInteractor
) : DisposableHost, ChatPresenterContract {

    /**
     * Holds either the live chat subscription or the pending resubscribe timer;
     * clearRoomDisposable disposes whichever one is current.
     */
    private var chatRoomDisposable: Disposable? = null
    /**
     * Time of the last page requested in each direction, -1 until the first request. Only the
     * latest value is kept, so requesting 1000, then 900, then 1000 again loads all three.
     */
    private var lastPrevTime = -1L
    private var lastNextTime = -1L
    private var draft: String? = null

    override fun setDraft(text: String?) {
        draft = text
    }

    override var parentChatMessageId: String? = null
    override val disposables: CompositeDisposable = CompositeDisposable()

    override fun loadChatModel(chatId: String) {
        // Kept out of disposables so onRoomLoadError can dispose it and store the retry timer in
        // its place.
        chatRoomDisposable = interactor.subscribeChat2(chatId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.onChatModelLoaded(it)
            }, {
                onRoomLoadError(chatId, it)
            })
    }

    // Drops the failed subscription and subscribes to the chat again
    private fun onRoomLoadError(chatId: String, th: Throwable) {
        th.reportError()
        clearRoomDisposable()
        // Resubscribes after a pause, so a failing subscription is not retried in a tight loop.
        chatRoomDisposable = Completable.timer(RESUBSCRIBE_DELAY_SECONDS, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe { loadChatModel(chatId) }
    }

    override fun sendMessage(chatId: String, text: String) {
        addDisposable {
            // A non-empty parentChatMessageId makes this a reply. The error callback uses the
            // value as it was when the message was sent.
            val parentId = parentChatMessageId
            // Progress turns on at subscription and off on terminate, so it is hidden whether the
            // send succeeds or fails.
            interactor.createMessage2(chatId, text, parentId)
                .applySchedulersSingle()
                .doOnSubscribe { view.onShowProgress(true) }
                .doOnTerminate { view.onShowProgress(false) }
                .subscribe({
                    view.onAddChatMessage(it)
                }, {
                    // The view gets the error, the unsent text and whether it was a reply, meaning
                    // parentId was neither null nor empty.
                    view.onAddChatMessageError(
                        it, text,
                        !parentId.isNullOrEmpty()
                    )
                    it.reportError()
                })
        }
    }

    override fun deleteMessage(objectType: ObjectType, chatId: String, msgId: String) {
        addDisposable {
            interactor.deleteMessage2(objectType, chatId, msgId)
                .applySchedulersSingle()
                .subscribe(
                    view::onChatMessageDeleted
                ) {
                    // On failure only the id reaches the view; on success the deleted ChatMessage
                    // goes to onChatMessageDeleted.
                    view.onMessageDeleteError(msgId)
                    it.reportError()
                }
        }
    }

    override fun loadMiddleMessage(chatId: String, msgId: String) {
        addDisposable {
            interactor.getMiddleChatMessage2(chatId, msgId)
                .applySchedulersSingle()
                .doOnSubscribe { view.showProgressWithContent(true) }
                .doOnTerminate { view.showProgressWithContent(false) }
                .subscribe({
                    // The page around msgId is shown as a non-previous page, and then the list
                    // scrolls to that message.
                    view.showChatMessages(it, false)
                    view.scrollToMessage(msgId)
                }, {
                    it.reportError()
                })
        }
    }

    override fun loadFirstPage(chatId: String) {
        view.showChatProgress(true)
        // A null time marks the first page, and that is also what makes loadChatMessages load the
        // ad.
        loadChatMessages(chatId, null, false)
    }

    override fun editMessage(objectType: ObjectType, chatId: String, text: String) {
        addDisposable {
            // The message being edited is identified by parentChatMessageId; if it is null, an
            // empty string is passed.
            interactor.editTextMessage2(
                objectType, chatId, parentChatMessageId.orEmpty(), text
            )
                .applySchedulersSingle()
                .doOnSubscribe { view.showEditProgress(true) }
                .doOnTerminate { view.showEditProgress(false) }
                .subscribe(
                    view::onEditChatMessage, { it.reportError() }
                )
        }
    }

    // A page already requested for the same time is not loaded again
    override fun loadPrevPage(chatId: String, time: Long) {
        if (time != lastPrevTime) {
            lastPrevTime = time
            view.showChatPrevPageProgress(true)
            loadChatMessages(chatId, time, true)
        }
    }

    override fun loadNextPage(chatId: String, time: Long) {
        // Uses the same guard as loadPrevPage but keeps its own last time, so next-page requests
        // never block previous-page ones.
        if (time != lastNextTime) {
            lastNextTime = time
            view.showChatNextPageProgress(true)
            loadChatMessages(chatId, time, false)
        }
    }

    override fun dispose() {
        clearRoomDisposable()
        // Unlike dispose, clear leaves the composite able to take new disposables after this call.
        disposables.clear()
    }

    private fun clearRoomDisposable() {
        chatRoomDisposable?.dispose()
    }

    /**
     * Previous pages (isPrev true) ask for OLDEST order with isReverse set. The first page and
     * next pages ask for NEWEST. For example, loadPrevPage(id, 500) requests OLDEST order at time
     * 500 and shows the result with isPrev true.
     */
    fun loadChatMessages(chatId: String, time: Long?, isPrev: Boolean) {
        addDisposable {
            interactor.getChatMessageByChatRoomId(
                chatId = chatId,
                time = time,
                needRemove = false,
                isReverse = isPrev,
                sort = if (isPrev) MessageSort.OLDEST else MessageSort.NEWEST
            )
                .applySchedulersSingle()
                .doOnTerminate {
                    // This method serves the first, previous and next pages, so all three
                    // indicators are hidden, whichever one was shown.
                    view.showChatPrevPageProgress(false)
                    view.showChatNextPageProgress(false)
                    view.showChatProgress(false)
                }
                .subscribe({ (messages, ad) ->
                    view.showChatMessages(messages, isPrev)
                    // Only the first page, requested with a null time, loads the ad that came with
                    // it.
                    if (time == null) {
                        loadCustomAd(ad)
                    }
                }, {
                    it.reportError()
                })
        }
    }

    override fun loadChatRoom(chatId: String) {
        addDisposable {
            interactor.getChatRoom2(chatId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.onChatRoom(it)
                }, {
                    it.reportError()
                    // Only StringException messages reach the view; any other error is only
                    // reported.
                    if (it is StringException) {
                        view.onChatRoomError(it.message)
                    }
                })
        }
    }

    private fun loadCustomAd(adModel: CustomAdNativeModel?) {
        // If the ad model is null, nothing is loaded.
        adModel?.let {
            addDisposable {
                // Only observeOn is applied here, so the ad result is delivered on the main
                // thread.
                interactor.showAd(it)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        view.showChatMessageAd(it)
                    }, {
                        it.reportError()
                    })
            }
        }
    }

    override fun markAsRead(chatId: String) {
        addDisposable { roomInteractor.setWatchedChatRoom(chatId, true) }
    }

    private companion object {
        /**
         * No retry limit applies: each failure schedules another loadChatModel five seconds later.
         */
        const val RESUBSCRIBE_DELAY_SECONDS = 5L
    }
}
