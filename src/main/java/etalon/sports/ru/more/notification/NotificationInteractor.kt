/*
 * Declares the notification settings contract the presenter uses: Rx calls that load settings,
 * send the push token and query the system dialog, plus flag and reminder offset properties.
 */
package etalon.sports.ru.more.notification

import settings.NotificationSettingsEntity
import etalon.sports.ru.more.notification.dialog.NotificationType
import io.reactivex.Completable
import io.reactivex.Single

interface NotificationInteractor {

  fun updatePushToken(): Completable

  fun setNotificationSettings(): Single<NotificationSettingsEntity>

  val isEnabled: Boolean

  fun setPushEnabled(enabled: Boolean)

  var isSoundEnabled: Boolean

  var isBannerEnabled: Boolean

  var isLedEnabled: Boolean

  var isVibrationEnabled: Boolean

  val isMatchEnabled: Boolean

  var isNewsEnabled: Boolean

  var isCommentsEnabled: Boolean

  var reminderOffset: Int

  fun setRingtone(value: String)

  /**
   * The presenter shows a dialog for the pair's type only when the Boolean is true.
   */
  fun showSystemNotificationDialog(type: NotificationType): Single<Pair<Boolean, NotificationType>>
}
