/*
 * Source for sending rate-app feedback and for reading the stored authorized user.
 */
package etalon.sports.ru.experimental.rateapp

import app.user.entity.UserAuthorizedEntity
import io.reactivex.Single

interface RateAppRepository {
    fun sendRateApp(feedback: String): Single<Boolean>

    fun getRateAppModel(): UserAuthorizedEntity?
}
