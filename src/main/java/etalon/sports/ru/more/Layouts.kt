package etalon.sports.ru.more

/**
 * Layout ids of the more screens' list rows.
 */
object Layouts {
    val itemSystemNotification = R.layout.item_system_notification
}
