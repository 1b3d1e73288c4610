/*
 * Passes sign-in and logout requests from the presenter to the repository. The two-step sign-in
 * first gets a fresh Firebase ID token, exchanges it with the server, and then maps the returned
 * entity to a model. If the mapper yields null, the double-bang throws and the stream fails.
 */
package etalon.sports.ru.auth

import app.user.entity.UserAuthorizedEntity
import etalon.sports.ru.user.model.UserAuthorizedModel
import io.reactivex.schedulers.Schedulers
import app.mapper.user.UserAuthorizedModelMapper

class AuthInteractor(private val repository: AuthRepository, private val userAuthorizedMapper: UserAuthorizedModelMapper) {

    fun signInWithFacebook(authToken: String) = repository.facebookSignIn(authToken)

    fun signIn(signInType: SignInType) =
        repository.firebaseAuthToken()
            .flatMap { signInWithToken(signInType, it) }
            .map(this::mapToUserAuthorized)

    /**
     * Firebase task listeners deliver the token on the main thread, so the server exchange is
     * moved back to io here.
     */
    private fun signInWithToken(signInType: SignInType, token: String) =
        repository.firebaseSignIn(token, signInType)
            .subscribeOn(Schedulers.io())

    private fun mapToUserAuthorized(userAuthorizedEntity: UserAuthorizedEntity): UserAuthorizedModel {
        return userAuthorizedMapper.mapNotNull(userAuthorizedEntity)!!
    }

    fun signInWithGoogle(authToken: String) = repository.googleSignIn(authToken)

    fun logOut() = repository.logOut()
}
