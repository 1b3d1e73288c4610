/*
 * View contract for showing a notification dialog of a given type; the default body does nothing.
 */
package etalon.sports.ru.more.notification

import etalon.sports.ru.more.notification.dialog.NotificationType

interface NotificationDialogView {

    fun showDialog(type: NotificationType) {}
}
