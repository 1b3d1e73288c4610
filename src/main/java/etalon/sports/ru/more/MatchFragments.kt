package etalon.sports.ru.more

/**
 * String ids of the match reminder options and of the notification preferences file name.
 */
object MatchFragments {
    val FIFTEEN_BEFORE = R.string.more_reminder_fifteen
    val THIRTY_BEFORE = R.string.more_reminder_thirty
    val ONE_HOUR_BEFORE = R.string.more_reminder_hour
    val NONE = R.string.more_reminder_none
    val preferencesName = R.string.more_notification_preferences
}
