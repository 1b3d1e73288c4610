package etalon.sports.ru.more

/** Strings of the settings part other screens show (the news feed's notification-access prompt). */
object MoreStrings {
    val newsNotificationAccess = R.string.notification_news_like
}
