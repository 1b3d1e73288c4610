/*
 * Starts each auth operation for the view, runs it on the io scheduler and delivers the result to
 * the view on the Android main thread. Every subscription goes into one CompositeDisposable, so
 * dispose() cancels any request still running and no view callback fires after it. Sign-in
 * failures show the error message and are reported. Logout failures are split by whether they are
 * network errors.
 */
package etalon.sports.ru.auth

import app.user.entity.UserAuthorizedEntity
import etalon.sports.ru.extension.isNetworkError
import etalon.sports.ru.extension.reportError
import etalon.sports.ru.user.model.UserAuthorizedModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.mapper.user.UserAuthorizedModelMapper

class AuthPresenter(private val authInteractor: AuthInteractor, private val userAuthorizedMapper: UserAuthorizedModelMapper, private val view: AuthView) {
    /**
     * Once this container is disposed, it disposes anything added later right away, so calls made
     * after dispose() never deliver a result.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    fun dispose() {
        disposables.dispose()
    }

    fun signInWithFacebookToken(authToken: String) {
        disposables.add(authInteractor
            .signInWithFacebook(authToken)
            .map(this::mapAuthEntity)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onFacebookSuccess, this::onFacebookError))
    }

    /**
     * If the mapping result is null, the double-bang throws inside map, and that error reaches
     * onFacebookError.
     */
    private fun mapAuthEntity(userAuthorizedEntity: UserAuthorizedEntity): UserAuthorizedModel {
        return userAuthorizedMapper.mapNotNull(userAuthorizedEntity)!!
    }

    private fun onFacebookSuccess(userAuthorized: UserAuthorizedModel) {
        view.onAuthSuccess()
    }

    private fun onFacebookError(throwable: Throwable) {
        view.showError2(throwable.message)
        throwable.reportError()
    }

    fun signIn(signInType: SignInType) {
        disposables.add(authInteractor
            .signIn(signInType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSignInTypeSuccess(signInType, it) }, this::onSignInError))
    }

    private fun onSignInTypeSuccess(signInType: SignInType, userAuthorized: UserAuthorizedModel) {
        // Only the sign-in type decides which confirmation is shown, and the returned user is
        // ignored. A type without a branch here shows nothing.
        when (signInType) {
            SignInType.EMAIL_LINK -> view.showEmailLinkSent()
            SignInType.PHONE -> view.showPhoneCodeSent()
        }
    }

    private fun onSignInError(throwable: Throwable) {
        view.showError2(throwable.message)
        throwable.reportError()
    }

    fun signInWithGoogleToken(authToken: String) {
        disposables.add(authInteractor
            .signInWithGoogle(authToken)
            .map(this::mapGoogleEntity)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onGoogleSuccess, this::onGoogleError))
    }

    private fun mapGoogleEntity(userAuthorizedEntity: UserAuthorizedEntity): UserAuthorizedModel {
        return userAuthorizedMapper.mapNotNull(userAuthorizedEntity)!!
    }

    private fun onGoogleSuccess(userAuthorized: UserAuthorizedModel) {
        view.onAuthorizedByToken()
    }

    private fun onGoogleError(throwable: Throwable) {
        view.showError2(throwable.message)
        throwable.reportError()
    }

    fun logOut() {
        disposables.add(authInteractor
            .logOut()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onLogOutSuccess, this::onLogOutError))
    }

    private fun onLogOutSuccess() {
        view.hideLoading()
        view.onLogOut()
    }

    private fun onLogOutError(throwable: Throwable) {
        // After a network failure the repository keeps the local session, so the view is only told
        // about connectivity. After any other failure the local data is already cleared, yet
        // onLogOut is not called.
        if (throwable.isNetworkError()) {
            view.showNetworkError()
        } else {
            view.hideLoading()
        }
        throwable.reportError()
    }
}
