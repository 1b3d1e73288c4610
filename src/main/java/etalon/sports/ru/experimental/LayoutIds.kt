package etalon.sports.ru.experimental

/** Layouts of the rate-app cards. */
object LayoutIds {
    val rateApp = R.layout.item_rate_app
    val feedback = R.layout.item_rate_app_feedback
    val feedbackSent = R.layout.item_rate_app_success
}
