/*
 * Routes each navigation request to either the comment screen or the chat screen. Each call reads
 * the thread-mode flag on the io scheduler, then calls the matching view method on the main
 * thread. Each subscription is passed to addDisposable. An error is only logged, so in that case
 * no navigation happens.
 */
package etalon.sports.ru.base.ui.navigation

import etalon.sports.ru.base.ui.DisposableHost
import etalon.sports.ru.extension.logError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class NavigationPresenter(
    private val interactor: ChatTypeInteractor,
    private val view: ChatNavigationView,
) : DisposableHost {

    /**
     * Holds the subscriptions that openChat and openMessage create.
     */
    override val disposables = CompositeDisposable()

    fun openChat(chatId: String, title: String) {
        addDisposable {
            interactor.isThreadChatType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { isThreadType ->
                        if (isThreadType) view.navigateToComment(chatId, title)
                        else view.navigateToChat(chatId, title)
                    },
                    { error -> error.logError() },
                )
        }
    }

    /**
     * isReply is passed on as showExpanded, so for a reply the target message is shown expanded.
     */
    fun openMessage(chatId: String, messageId: String, isReply: Boolean) {
        addDisposable {
            interactor.isThreadChatType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { isThreadType ->
                        if (isThreadType) view.navigateToCommentMiddle(chatId, messageId, isReply)
                        else view.navigateToChatMiddle(chatId, messageId, isReply)
                    },
                    { error -> error.logError() },
                )
        }
    }
}
