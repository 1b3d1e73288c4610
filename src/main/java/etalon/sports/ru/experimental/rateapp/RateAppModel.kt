/*
 * Mutable UI state of the rate-app card; only userName is fixed at creation.
 */
package etalon.sports.ru.experimental.rateapp

data class RateAppModel(
    var state: RateAppState = RateAppState.POSITIVE,
    var isLoading: Boolean = false,
    val userName: String = "",
    var feedbackText: String = ""
)
