package etalon.sports.ru.user

import app.user.entity.UserAuthorizedEntity
import etalon.sports.ru.user.model.CountryModel
import etalon.sports.ru.user.model.UserAuthorizedModel
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Interactor for user business logic.
 */
interface UserInteractor {

    /**
     * Returns list of countries where name contains [query].
     */
    fun searchCountries(query: String, list: List<CountryModel>): Single<List<CountryModel>>

    /**
     * Checks if the user is signed in.
     */
    fun isAuthorized(): Boolean

    /**
     * Retrieves authorized user by [userId].
     */
    fun getUserById(userId: String): Maybe<UserAuthorizedModel>

    /**
     * Retrieves available countries with an empty entry first; the country matching
     * [currentCountryCode] is marked as selected.
     */
    fun getCountries(currentCountryCode: String?): Single<List<CountryModel>>

    /**
     * Checks if user with [userId] is current user.
     */
    fun isCurrentUser(userId: String): Boolean

    /**
     * Get current signed in user
     */
    fun getCurrentUser(): UserAuthorizedEntity?
}
