/*
 * Adapts NotificationRepository to the NotificationInteractor contract by forwarding each setting
 * property and Rx call to the repository unchanged. The class holds only two pieces of local
 * state: the enabled flag captured at construction and the pending flag that limits the push token
 * send. Reads therefore reflect the repository at call time, except isEnabled.
 */
package etalon.sports.ru.more.notification

import settings.NotificationSettingsEntity
import etalon.sports.ru.more.notification.dialog.NotificationType
import io.reactivex.Completable
import io.reactivex.Single

class NotificationInteractorImpl(
    private val notificationRepository: NotificationRepository
) : NotificationInteractor {

  /**
   * Read once from the repository when the interactor is built. isEnabled returns this copy, and
   * setPushEnabled writes only to the repository, so the copy keeps its initial value.
   */
  private var enabled = notificationRepository.isEnabled
  private var tokenPending = true

  // Sends the token only once per instance, and only when enabled with a non-empty value.
  override fun updatePushToken(): Completable {
    // The emptiness test is on the repository's ringtone, read through the ringtone getter at the
    // end of the class.
    return if (tokenPending && isEnabled && ringtone.isNotEmpty()) {
      // Cleared when the Completable is built, not when it completes. Later calls therefore return
      // Completable.complete() even if this send is never subscribed or fails.
      tokenPending = false
      notificationRepository.updatePushToken()
    } else {
      Completable.complete()
    }
  }

  override fun setNotificationSettings(): Single<NotificationSettingsEntity> {
    return notificationRepository.loadSettings()
  }

  override val isEnabled
    get() = enabled

  override fun setPushEnabled(enabled: Boolean) {
    notificationRepository.setPushEnabled(enabled)
  }

  override var isSoundEnabled: Boolean
    get() = notificationRepository.isSoundEnabled
    set(value) {
      notificationRepository.isSoundEnabled = value
    }

  override fun showSystemNotificationDialog(type: NotificationType): Single<Pair<Boolean, NotificationType>> {
    return notificationRepository.showSystemNotificationDialog(type)
  }

  override var isBannerEnabled: Boolean
    get() = notificationRepository.isBannerEnabled
    set(value) {
      notificationRepository.isBannerEnabled = value
    }

  override var isLedEnabled: Boolean
    get() = notificationRepository.isLedEnabled
    set(value) {
      notificationRepository.isLedEnabled = value
    }

  override var isVibrationEnabled: Boolean
    get() = notificationRepository.isVibrationEnabled
    set(value) {
      notificationRepository.isVibrationEnabled = value
    }

  override val isMatchEnabled: Boolean
    get() = notificationRepository.isMatchEnabled

  override var isNewsEnabled: Boolean
    get() = notificationRepository.isNewsEnabled
    set(value) {
      notificationRepository.isNewsEnabled = value
    }

  override var isCommentsEnabled: Boolean
    get() = notificationRepository.isCommentsEnabled
    set(value) {
      notificationRepository.isCommentsEnabled = value
    }

  override var reminderOffset: Int
    get() = notificationRepository.reminderOffset
    set(value) {
      notificationRepository.reminderOffset = value
    }

  override fun setRingtone(value: String) {
    notificationRepository.ringtone = value
  }

  /**
   * Declared on this class only, not on the interface, and read by updatePushToken for its
   * emptiness check.
   */
  val ringtone
    get() = notificationRepository.ringtone
}
