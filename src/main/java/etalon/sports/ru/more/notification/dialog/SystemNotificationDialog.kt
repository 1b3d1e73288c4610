/*
 * Shows a rounded custom Material dialog with a message and allow/cancel buttons, reporting show,
 * allow and cancel to analytics under the caller's screen name. Allowing runs the caller's
 * listener, then opens this app's system notification settings through the Context extension, then
 * closes the dialog.
 */
package etalon.sports.ru.more.notification.dialog

import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onCancel
import com.afollestad.materialdialogs.callbacks.onShow
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import databinding.DialogSystemNotificationBinding
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.more.R
import tracking.AnalyticsSink

fun Context.openSystemNotificationSettings() {
    val intent = Intent()
    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"

    // Both the older app_package/app_uid extras and the android.provider package extra are set, so
    // the settings screen can find the app on older and newer platform versions.
    intent.putExtra("app_package", packageName)
    intent.putExtra("app_uid", applicationInfo.uid)
    intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
    startActivity(intent)
}

fun AnalyticsSink.showAccessSystemNotification(
    context: Context,
    @StringRes messageId: Int,
    analyticsScreenName: String,
    onGrantedListener: () -> Unit
) {
    val dialog = MaterialDialog(context).apply {
        customView(R.layout.dialog_system_notification, noVerticalPadding = true)
        cornerRadius(6f)
        onShow { trackEvent(AnalyticsEvent.PUSH_SYSTEM.pairParams(analyticsScreenName, "show")) }
        onCancel { trackEvent(AnalyticsEvent.PUSH_SYSTEM.pairParams(analyticsScreenName, "cancel")) }
    }
    // The view can only be bound after customView has attached the layout above.
    val viewBinding = DialogSystemNotificationBinding.bind(dialog.getCustomView())
    viewBinding.apply {
        textMessage.text = context.getString(messageId)
        buttonAllow.setOnClickListener {
            trackEvent(AnalyticsEvent.PUSH_SYSTEM.pairParams(analyticsScreenName, "allow"))
            // The caller's listener runs before the settings screen opens and before the dialog is
            // dismissed.
            onGrantedListener()
            context.openSystemNotificationSettings()
            dialog.dismiss()
        }
        buttonCancel.setOnClickListener {
            // dismiss does not fire onCancel, so tapping this button logs a single "cancel" event;
            // back press or an outside tap logs it through onCancel instead.
            trackEvent(AnalyticsEvent.PUSH_SYSTEM.pairParams(analyticsScreenName, "cancel"))
            dialog.dismiss()
        }
    }
    dialog.show()
}
