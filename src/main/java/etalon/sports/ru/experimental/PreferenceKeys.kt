package etalon.sports.ru.experimental

/** String resources of the experimental features: their preference file's name and the rate-app thanks card. */
object PreferenceKeys {
    val sharedPreferencesName = R.string.experimental_preferences
    val successTitle = R.string.rate_app_success_title
    val successMessage = R.string.rate_app_success_message
}
