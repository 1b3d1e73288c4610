package etalon.sports.ru.main

import app.notification2.NotificationLocalModel
import etalon.sports.ru.privacy.PrivacyView

/**
 * The main screen as MainPresenter drives it: privacy overlay, user badge and the scheduling of
 * local notifications.
 */
interface MainView : PrivacyView {
    fun trackEvent(event: Map<String, Any>)

    fun showUnwatchedEventsBadge(count: Int)

    fun showLocalNotifications(notifications: List<NotificationLocalModel>)
}
