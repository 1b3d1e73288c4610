/*
 * Creates a chat room and then posts its first message to it, as two chained requests that run on
 * the io scheduler and report back on the Android main thread. Callers must set titleChatRoom and
 * firstMessage before calling createChatRoom, because both are lateinit. Progress is shown when
 * creation starts. It is hidden when the message request ends or when creation fails.
 */
package etalon.sports.ru.chat.presentation.screen.create_room

import etalon.sports.ru.base.ui.DisposableHost
import etalon.sports.ru.chat.domain.interactor.ChatRoomMessageInteractor
import etalon.sports.ru.extension.reportError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import etalon.sports.ru.chat.domain.model.ChatEmbedItem

internal class CreateRoomPresenter(
    private val interactor: ChatRoomMessageInteractor,
    private val view: CreateRoomView
) : DisposableHost {

    /**
     * Read only when createChatRoom runs. Reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var titleChatRoom: String

    /**
     * Passed to the second request only after the room has been created.
     */
    lateinit var firstMessage: String

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override val disposables: CompositeDisposable
        get() = compositeDisposable

    fun createChatRoom() {
        addDisposable {
            interactor
                .createChatRoom(titleChatRoom)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view.showProgress(true)
                }
                // on success the progress stays visible until the first message is sent
                .doOnError {
                    view.showProgress(false)
                }
                .subscribe({ model ->
                    launchSendFirstMessage(model, firstMessage)
                }, { error ->
                    view.onCreateChatRoomError(error)
                    error.reportError()
                })
        }

    }

    /**
     * Receives the room that createChatRoom just produced. On success, the view gets the created
     * room and message from the returned pair.
     */
    private fun launchSendFirstMessage(chatRoom: ChatEmbedItem, message: String) {
        addDisposable {
            interactor
                .createMessage(chatRoom, message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate {
                    // This runs on both success and error, so the progress started in
                    // createChatRoom is always hidden.
                    view.showProgress(false)
                }
                .subscribe({ pair ->
                    view.onCreateChatRoom(pair.first, pair.second)
                }, { error ->
                    view.onCreateChatRoomError(error)
                    error.reportError()
                })
        }
    }
}
