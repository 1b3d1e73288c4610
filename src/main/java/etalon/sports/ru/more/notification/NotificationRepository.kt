/*
 * Declares the storage and network layer behind NotificationInteractorImpl, which passes most
 * members straight through. loadNotificationTypes is the one member that interactor never calls.
 * ringtone is read and written here, while the interactor exposes only a setter plus its own
 * getter.
 */
package etalon.sports.ru.more.notification

import settings.NotificationSettingsEntity
import etalon.sports.ru.more.notification.dialog.NotificationType
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import app.notification2.NotificationLocalModel

interface NotificationRepository {

  fun loadNotificationTypes(): Maybe<List<NotificationLocalModel>>

  fun loadSettings(): Single<NotificationSettingsEntity>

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

  var ringtone: String

  fun showSystemNotificationDialog(type: NotificationType): Single<Pair<Boolean, NotificationType>>

  /**
   * The interactor calls this at most once per interactor instance.
   */
  fun updatePushToken(): Completable
}
