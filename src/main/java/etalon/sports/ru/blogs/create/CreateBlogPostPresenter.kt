/*
 * Turns JSON text handed in by the screen into blog-post results, and drives the privacy prompt.
 * publishPost and createDraft each wrap the text in a Single that parses it with Gson on the io
 * scheduler. A response that is not OK becomes an error, and the outcome reaches the view on the
 * main thread. Every failure is reported, but only draft failures are shown, and only when their
 * code is neither WAITING nor NOT_AUTHORIZED. checkBlogsPrivacy shows or dismisses the privacy
 * dialog from the pending flag, while acceptPrivacy sends one acceptance at a time, guarded by
 * loadingPrivacy.
 */
package etalon.sports.ru.blogs.create

import com.google.gson.Gson
import etalon.sports.ru.base.ui.DisposableHost
import etalon.sports.ru.blogs.create.other.WysiwygException
import etalon.sports.ru.extension.applySchedulersCompletable
import etalon.sports.ru.extension.applySchedulersSingle
import etalon.sports.ru.extension.reportError
import etalon.sports.ru.privacy.PrivacyState
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import v4.CreateBlogPostResponse
import v4.PublishedBlogPostResponse

class CreateBlogPostPresenter(private val gson: Gson, private val privacyAndTermsInteractor: PrivacyState, private val view: BlogPostCreateView) : DisposableHost {

    override val disposables = CompositeDisposable()
    /**
     * True from subscription until the acceptance request completes or fails. acceptPrivacy
     * returns early while it is set, so repeated taps do not send a second request.
     */
    private var loadingPrivacy = false

    fun hidePrivacy() {
        view.hidePrivacyAndTerms()
    }

    /**
     * Reads the pending flag once: false dismisses the privacy dialog and true shows it. An error
     * is only reported and leaves the dialog as it is.
     */
    fun checkBlogsPrivacy() {
        addDisposable {
            privacyAndTermsInteractor.observeBlogsPrivacyPending()
                .applySchedulersSingle()
                .subscribe(
                    { privacyPending ->
                        if (!privacyPending) {
                            view.dismissPrivacyDialog()
                        } else {
                            view.showPrivacyDialog()
                        }
                    },
                    { error -> error.reportError() }
                )
        }
    }

    /**
     * Despite its name, status carries the raw JSON response text, which PublishPostTask parses.
     */
    fun publishPost(status: String) {
        addDisposable(PublishPostTask(status, this))
    }

    /**
     * The same kind of JSON text as in publishPost, parsed here as a CreateBlogPostResponse.
     */
    fun createDraft(status: String) {
        addDisposable(CreateDraftTask(status, this))
    }

    fun acceptPrivacy() {
        if (loadingPrivacy) {
            return
        }
        addDisposable {
            privacyAndTermsInteractor.acceptMainAndBlogsPrivacy()
                .applySchedulersCompletable()
                .doOnSubscribe { loadingPrivacy = true }
                .doOnTerminate { loadingPrivacy = false }
                .subscribe({
                    view.dismissPrivacyDialog()
                }) { error ->
                    error.reportError()
                }
        }
    }

    /**
     * Implements () -> Disposable so it can be passed to addDisposable like the lambdas above;
     * invoking it starts the work.
     */
    private class PublishPostTask(private val status: String, private val presenter: CreateBlogPostPresenter) :
        () -> Disposable {
        override fun invoke(): Disposable {
            // Parsing and the OK check run on the io scheduler. An exception thrown by either
            // skips handleResponse and reaches handleError on the main thread.
            return Single.just(status)
                .map { parseResponse(it) }
                .doOnSuccess { checkResponse(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { handleResponse(it) },
                    { handleError(it) }
                )
        }

        private fun parseResponse(response: String): PublishedBlogPostResponse {
            return presenter.gson.fromJson(response, PublishedBlogPostResponse::class.java)
        }

        private fun checkResponse(response: PublishedBlogPostResponse) {
            if (!response.isOK) {
                // The message is the whole response's toString. Publish failures never reach the
                // view, because handleError only reports them.
                throw Throwable(response.toString())
            }
        }

        private fun handleResponse(response: PublishedBlogPostResponse) {
            // For example, an OK response with status PUBLISHED opens the published post. Any
            // other status shows the draft-saved message for the same articleID.
            if (presenter.isPublished(response)) {
                presenter.view.showPublishedPost(response.articleID)
            } else {
                presenter.view.showDraftSaved(response.articleID)
            }
        }

        private fun handleError(error: Throwable) {
            error.reportError()
        }
    }

    private fun isPublished(response: PublishedBlogPostResponse): Boolean {
        return response.status == "PUBLISHED"
    }

    private class CreateDraftTask(private val status: String, private val presenter: CreateBlogPostPresenter) :
        () -> Disposable {
        override fun invoke(): Disposable {
            return Single.just(status)
                .map { parseResponse(it) }
                .doOnSuccess { checkResponse(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { handleResponse(it) },
                    { handleError(it) }
                )
        }

        private fun parseResponse(response: String): CreateBlogPostResponse {
            return presenter.gson.fromJson(response, CreateBlogPostResponse::class.java)
        }

        private fun checkResponse(response: CreateBlogPostResponse) {
            if (!response.isOK) {
                // Wraps the response's error object so that handleError can check its code through
                // isWaitingId.
                throw WysiwygException(response.error)
            }
        }

        private fun handleResponse(response: CreateBlogPostResponse) {
            // The parsed response is not read; success only calls onWysiwyg.
            presenter.view.onWysiwyg()
        }

        private fun handleError(error: Throwable) {
            // isWaitingId already implies a WysiwygException, so this shows every error except a
            // WysiwygException coded WAITING or NOT_AUTHORIZED. For example, a Gson parse error is
            // shown and a WAITING code is not, but both are reported below.
            if (!presenter.isWaitingId(error) || error !is WysiwygException) {
                presenter.view.showError(error.localizedMessage ?: "")
            }
            error.reportError()
        }
    }

    // Errors with these codes are expected states and are not shown to the user
    private fun isWaitingId(error: Throwable): Boolean {
        // A WysiwygException with any other code, and any other exception type, gives false here,
        // so handleError shows it.
        return error is WysiwygException &&
                (error.error.code == "WAITING" || error.error.code == "NOT_AUTHORIZED")
    }

    private companion object
}
