/*
 * Contract for inserting a rate-app card into a list, holding the prompt's answer flags, and
 * sending feedback, which yields success or failure.
 */
package etalon.sports.ru.experimental.rateapp

import io.reactivex.Single

interface RateAppManager {
    fun insertRateAppItem(position: Int, list: MutableList<Any>)

    var timeOfRateAppShowed: Long

    var isRateAppPositive: Boolean

    var isRateAppNegative: Boolean

    fun sendRateApp(rateAppFeedback: String): Single<Boolean>

    var isRateAppShowed: Boolean
}
