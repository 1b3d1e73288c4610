/*
 * Three stages of the rate-app card; RateAppModel starts at POSITIVE.
 */
package etalon.sports.ru.experimental.rateapp

enum class RateAppState {
    POSITIVE,

    NEGATIVE,

    FEEDBACK_SENT
}
