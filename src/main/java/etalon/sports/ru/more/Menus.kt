package etalon.sports.ru.more

/**
 * Menu ids of the more screens.
 */
object Menus {
    val systemNotification = R.menu.more_system_notification
}
