/*
 * Contract for the notification settings screen: it mirrors the repository's switches as view
 * properties, keeps match state and reminder option index read-only, and adds ringtone,
 * bulk-enable and system dialog actions.
 */
package etalon.sports.ru.more.notification

import etalon.sports.ru.base.ui.DisposableHost
import etalon.sports.ru.more.notification.dialog.NotificationType

interface NotificationView : DisposableHost {

  fun setEnabled(enabled: Boolean)

  fun renderSettings()

  var isSoundEnabled: Boolean

  var isBannerEnabled: Boolean

  var isLedEnabled: Boolean

  var isVibrationEnabled: Boolean

  val isMatchEnabled: Boolean

  var isNewsEnabled: Boolean

  var isCommentsEnabled: Boolean

  var reminderOffset: Int

  val reminderOptionIndex: Int

  fun setPushEnabled(enabled: Boolean)

  fun setAllEnabled(enabled: Boolean)

  fun setRingtone(value: String)

  fun showSystemNotificationDialog(type: NotificationType)

}
