/*
 * Decides when to insert a rate-app card into a list and records the server's answer to sent
 * feedback. Every flag and the show time persist through preference delegates, and the session
 * count is only read here. insertRateAppItem checks shouldShowRateApp before adding a
 * RateAppModel, and sendRateApp maps the repository result through handleRateAppResult.
 */
package etalon.sports.ru.experimental.rateapp

import etalon.sports.ru.experimental.preference.PreferenceProvider
import etalon.sports.ru.preference.Preferences
import io.reactivex.Single
import java.util.Date
import java.util.concurrent.TimeUnit

class RateAppManagerImpl(
        private val rateAppRepository: RateAppRepository,
        experimentalPreferences: PreferenceProvider,
        mainPreferences: Preferences
) : RateAppManager {
    /**
     * Below one session the card is never inserted.
     */
    private var countSessions: Int by mainPreferences.intProperty("count_sessions", 0)

    override var isRateAppShowed: Boolean by experimentalPreferences.booleanPreference(
            key = "rate_app_showed"
    )

    override var isRateAppPositive: Boolean by experimentalPreferences.booleanPreference(
            key = "rate_app_positive"
    )

    override var isRateAppNegative: Boolean by experimentalPreferences.booleanPreference(
            key = "rate_app_negative"
    )

    private var isSendFeedback: Boolean by experimentalPreferences.booleanPreference(
            key = "rate_app_send_feedback"
    )

    /**
     * Every cooldown is measured from this value, which this class only reads, so callers are the
     * ones who write it.
     */
    override var timeOfRateAppShowed: Long by experimentalPreferences.longPreference(
            key = "rate_app_showed_time"
    )

    /**
     * Set on each insertion; while it is false, an unanswered card skips the one-week wait.
     */
    private var isNextSession: Boolean by experimentalPreferences.booleanPreference(
            key = "rate_app_next_session"
    )

    companion object {
        private val ONE_WEEK_MILLIS = TimeUnit.DAYS.toMillis(7)
        private val THIRTY_DAYS_MILLIS = TimeUnit.DAYS.toMillis(30)
        private val SIXTY_DAYS_MILLIS = TimeUnit.DAYS.toMillis(60)
    }

    private fun getCurrentTime() = Date().time

    private fun isWeekPassed() = getCurrentTime() > (timeOfRateAppShowed + ONE_WEEK_MILLIS)

    private fun isThirtyDaysPassed() = getCurrentTime() > (timeOfRateAppShowed + THIRTY_DAYS_MILLIS)

    private fun isSixtyDaysPassed() = getCurrentTime() > (timeOfRateAppShowed + SIXTY_DAYS_MILLIS)

    // Shown if never shown before, otherwise again after a cooldown that depends on the previous answer.
    private fun shouldShowRateApp(): Boolean {
        if (countSessions < 1) {
            return false
        }
        // Because && binds tighter than ||, this reads as: never shown, or not positive and a
        // cooldown has passed. Example: shown at time T and answered negative with feedback sent,
        // the card returns only after T plus 30 days. Negative without feedback waits 60 days, and
        // unanswered waits 7, each strictly later.
        return !isRateAppShowed
                || !isRateAppPositive
                && ((isRateAppNegative && isSendFeedback && isThirtyDaysPassed())
                || (isRateAppNegative && !isSendFeedback && isSixtyDaysPassed())
                || (!isRateAppPositive && !isRateAppNegative && (isWeekPassed() || !isNextSession)))
    }

    /**
     * Passes the server result through unchanged; true records that the feedback was sent.
     */
    private fun handleRateAppResult(isRate: Boolean): Boolean {
        if (isRate) {
            isSendFeedback = isRate
        } else {
            // A false result clears the negative flag, which moves the next check to the one-week
            // rule.
            isRateAppNegative = isRate
        }
        return isRate
    }

    override fun insertRateAppItem(position: Int, list: MutableList<Any>) {
        // A position equal to list.size appends, and larger positions skip insertion, where add
        // would throw.
        if (shouldShowRateApp() && position <= list.size) {
            isNextSession = true
            // Gson returns null for a missing stored user, so the name becomes an empty string.
            val userName = rateAppRepository.getRateAppModel()?.name.orEmpty()
            val rateAppModel = RateAppModel(userName = userName)
            list.add(position, rateAppModel)
        }
    }

    override fun sendRateApp(rateAppFeedback: String): Single<Boolean> {
        // A failing Single skips the mapper, so no flag changes.
        return rateAppRepository.sendRateApp(rateAppFeedback).map(::handleRateAppResult)
    }
}
