/*
 * Shows the chat room list. A one-shot load (loadChatRooms) drives the progress and error UI, and
 * once it succeeds a live subscription (subscribeChatRooms) takes over the updates. Both paths end
 * in onChatRoomListLoaded, which pushes the list and an unread badge count to the view. The live
 * stream's subscription is kept in its own composite, apart from the one exposed through
 * DisposableHost, so it can be cleared and restarted on its own; onDestroy clears both.
 */
package etalon.sports.ru.chat.presentation.screen.rooms

import com.apollographql.apollo.exception.ApolloNetworkException
import etalon.sports.ru.base.ui.DisposableHost
import etalon.sports.ru.chat.domain.interactor.ChatRoomInteractor
import etalon.sports.ru.chat.domain.model.ChatEmbedItem
import etalon.sports.ru.extension.logError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ChatRoomsPresenter(
    private val interactor: ChatRoomInteractor,
    private val view: ChatRoomsView
) : DisposableHost {

    private val viewDisposables = CompositeDisposable()
    /**
     * Holds at most one live subscription: observeAllChats is the only method that adds to it, and
     * each of its callers clears it first.
     */
    private val chatRoomsDisposables = CompositeDisposable()

    override val disposables: CompositeDisposable get() = viewDisposables

    fun onDestroy() {
        // clear() rather than dispose() keeps the composite usable, so subscriptions added after
        // onDestroy are still accepted.
        if (!viewDisposables.isDisposed) viewDisposables.clear()
        disposeChatRooms()
    }

    /**
     * The returned Disposable is not added to either composite here, so the caller owns it and
     * must dispose it.
     */
    fun getChatRoom(chatId: String, watched: Boolean): Disposable = interactor.setWatchedChatRoom(chatId, watched)

    fun observeAllChats2() = addDisposable {
        interactor.loadChatRooms()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view.showError(false)
                view.showProgress(true)
            }
            .doOnTerminate { view.showProgress(false) }
            .doOnSuccess {
                // doOnSuccess runs before the subscriber's onSuccess, so the live stream is
                // started, replacing any earlier one, before the loaded list reaches the view.
                disposeChatRooms()
                observeAllChats()
            }
            .subscribe(
                ::onChatRoomListLoaded,
                { error ->
                    error.logError()
                    view.showError(true, error)
                }
            )
    }

    private fun observeAllChats() = chatRoomsDisposables.add(
        interactor.subscribeChatRooms()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::onChatRoomListLoaded,
                ::onChatRoomsError
            )
    )

    private fun disposeChatRooms() {
        if (!chatRoomsDisposables.isDisposed) chatRoomsDisposables.clear()
    }

    private fun onChatRoomListLoaded(chatRooms: List<Any>) {
        view.onChatRoomList(chatRooms)
        // Counts only ChatEmbedItem items with new messages; other items are skipped, and an empty
        // list gives 0.
        view.onShowBadge(chatRooms.count { it is ChatEmbedItem && it.hasNewMessage })
    }

    private fun onChatRoomsError(e: Throwable) {
        // Only network failures restart the stream. Any other error ends it in RxJava terms, so it
        // is only logged and the list last shown stays on screen.
        if (e is ApolloNetworkException) {
            disposeChatRooms()
            observeAllChats()
        }
        e.logError()
    }
}
