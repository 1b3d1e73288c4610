/*
 * Shows or dismisses the chat privacy dialog and records the user's acceptance. checkPrivacy reads
 * the pending flag once and sets the dialog state from it. acceptPrivacy sends the acceptance and
 * dismisses the dialog only on success.
 */
package etalon.sports.ru.chat.presentation.screen.chat

import etalon.sports.ru.base.ui.DisposableHost
import etalon.sports.ru.extension.applySchedulersCompletable
import etalon.sports.ru.extension.applySchedulersSingle
import etalon.sports.ru.extension.reportError
import etalon.sports.ru.privacy.PrivacyState
import etalon.sports.ru.privacy.PrivacyView
import io.reactivex.disposables.CompositeDisposable

internal class PrivacyPresenter(
    private val privacyAndTermsInteractor: PrivacyState,
    private val view: PrivacyView
) :
    DisposableHost {

    override val disposables = CompositeDisposable()
    /**
     * True from subscription until the accept call terminates, so repeated acceptPrivacy calls in
     * that time return at once; it is reset after an error as well.
     */
    private var loadingPrivacy = false

    fun checkPrivacy() {
        addDisposable {
            privacyAndTermsInteractor.observeChatPrivacyPending()
                .applySchedulersSingle()
                .subscribe({
                    // true means acceptance is still pending.
                    if (it) {
                        view.showPrivacyDialog()
                    } else {
                        view.dismissPrivacyDialog()
                    }
                }, {
                    it.reportError()
                })
        }
    }

    fun acceptPrivacy() {
        if (loadingPrivacy)
            return
        addDisposable {
            privacyAndTermsInteractor
                .acceptMainAndChatPrivacy()
                .applySchedulersCompletable()
                .doOnSubscribe {
                    loadingPrivacy = true
                }
                .doOnTerminate {
                    loadingPrivacy = false
                }
                .subscribe({
                    view.dismissPrivacyDialog()
                }, {
                    it.reportError()
                })
        }
    }
}
