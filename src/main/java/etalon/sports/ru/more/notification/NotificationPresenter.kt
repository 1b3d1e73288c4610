/*
 * Backs the notification settings screens: each getter reads the interactor, and each setter
 * writes the interactor and then calls renderSettings, which subscribes to setNotificationSettings
 * on the io scheduler. A server error from that call also starts updatePushToken, and other errors
 * are only logged. Subscriptions go through addDisposable, and the system dialog result is
 * observed on the main thread before the view is told to show it.
 */
package etalon.sports.ru.more.notification

import etalon.sports.ru.extension.isServerError
import etalon.sports.ru.extension.logError
import etalon.sports.ru.more.MatchFragments
import etalon.sports.ru.more.notification.dialog.NotificationType
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NotificationPresenter(
  private val interactor: NotificationInteractor,
  private val view: NotificationDialogView
) : NotificationView {

  override val disposables = CompositeDisposable()
  private var settingsEnabled = true
  private var enabled: Boolean = interactor.isEnabled


  override var reminderOffset: Int
    get() = interactor.reminderOffset
    set(value) {
      interactor.reminderOffset = value
      renderSettings()
    }

  private fun updatePushToken(): Disposable {
    // The Disposable this returns is discarded by renderSettings, so this subscription is not
    // added to disposables.
    return interactor.updatePushToken()
        .subscribeOn(Schedulers.io())
        .subscribe({ }, { error ->
          error.logError()
        })
  }

  // Maps the stored reminder offset to the resource of the matching option.
  override val reminderOptionIndex: Int
    get() =
      when (reminderOffset) {
        // For example, offset 3 maps to THIRTY_BEFORE, while 1, 0 and any other value fall to
        // NONE; the activity writes 1 for its None row.
        2 -> MatchFragments.FIFTEEN_BEFORE
        3 -> MatchFragments.THIRTY_BEFORE
        4 -> MatchFragments.ONE_HOUR_BEFORE
        else -> MatchFragments.NONE
      }

  // Sends the current settings; a server error triggers a push token update.
  override fun renderSettings() {
    addDisposable {
      interactor.setNotificationSettings()
          .subscribeOn(Schedulers.io())
          .doOnError { error ->
            if (error.isServerError()) {
              // Runs as a side effect before the error reaches the logging callback, so the error
              // is still logged as well.
              updatePushToken()
            }
          }
          .subscribe({
          }, { error ->
            error.logError()
          })
    }
  }

  override fun setPushEnabled(value: Boolean) {
    interactor.setPushEnabled(value)
    renderSettings()
  }

  override var isSoundEnabled: Boolean
    get() = interactor.isSoundEnabled
    set(value) {
      interactor.isSoundEnabled = value
      renderSettings()
    }

  override fun showSystemNotificationDialog(type: NotificationType) {

    addDisposable {
      interactor.showSystemNotificationDialog(type)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe({
            // Shows the dialog only when the Boolean is true, using the type returned in the pair
            // rather than the one passed in.
            if (it.first) view.showDialog(it.second)
          }, { error ->
            error.logError()
          })
    }
  }

  override var isBannerEnabled: Boolean
    get() = interactor.isBannerEnabled
    set(value) {
      interactor.isBannerEnabled = value
      renderSettings()
    }

  override fun setEnabled(enabled: Boolean) {
    this.enabled = enabled
  }

  override var isLedEnabled: Boolean
    get() = interactor.isLedEnabled
    set(value) {
      interactor.isLedEnabled = value
      renderSettings()
    }


  override fun setAllEnabled(enabled: Boolean) {
    this.settingsEnabled = enabled
    // Only vibration, news and comments are switched here, while sound, banner and LED keep their
    // values. Settings are sent once after all three writes rather than once per property.
    interactor.isVibrationEnabled = enabled
    interactor.isNewsEnabled = enabled
    interactor.isCommentsEnabled = enabled
    renderSettings()
  }

  override var isVibrationEnabled: Boolean
    get() = interactor.isVibrationEnabled
    set(value) {
      interactor.isVibrationEnabled = value
      renderSettings()
    }

  override val isMatchEnabled: Boolean
    get() = interactor.isMatchEnabled

  override fun setRingtone(value: String) {
    interactor.setRingtone(value)
    renderSettings()
  }

  override var isNewsEnabled: Boolean
    get() = interactor.isNewsEnabled
    set(value) {
      interactor.isNewsEnabled = value
      renderSettings()
    }

  override var isCommentsEnabled: Boolean
    get() = interactor.isCommentsEnabled
    set(value) {
      interactor.isCommentsEnabled = value
      renderSettings()
    }
}
