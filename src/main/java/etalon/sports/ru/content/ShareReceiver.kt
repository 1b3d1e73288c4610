package etalon.sports.ru.content

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import etalon.sports.ru.analytics.Analytics
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.extension.reportError

internal class ShareReceiver(
  private val analytics: Analytics
) : BroadcastReceiver() {

  companion object {
    const val SHARE_TYPE = "share_type"

    const val SHARE_TYPE_NEWS = "share_type_news"

    const val SHARE_TYPE_APP = "share_type_app"
  }

  /**
   * A null context or intent does nothing. The loop runs once per extra key, and an intent with no
   * extras tracks no event.
   */
  override fun onReceive(context: Context?, intent: Intent?) {
    intent?.let {
      val keys = intent.extras?.keySet() ?: emptySet<String>()
      context?.let { ctx ->
        val pm = ctx.packageManager
        keys.forEach { key ->
          if (key == SHARE_TYPE) return@forEach
          try {
            // Each extra value other than the share type is cast to the chosen ComponentName. If the cast, the package
            // lookup or the label cast fails for one key, the error is reported and the loop moves
            // on to the next key.
            val componentName = intent.extras?.get(key) as ComponentName
            val info = pm.getApplicationInfo(componentName.packageName, PackageManager.GET_META_DATA)
            val applicationName = pm.getApplicationLabel(info) as String
            val shareType = intent.getStringExtra(SHARE_TYPE)
            // A missing or unrecognised share type tracks no event.
            when (shareType) {
              SHARE_TYPE_NEWS -> analytics.trackEvent(
                AnalyticsEvent.SHARE_NEWS_SOCIAL
                  .singleParam(applicationName),
                analytics.getCurrentScreen()
                  ?: emptyMap(),
              )
              SHARE_TYPE_APP -> analytics.trackEvent(
                AnalyticsEvent.SHARE_INVITE_FRIEND
                  .singleParam(applicationName),
                analytics.getCurrentScreen()
                  ?: emptyMap(),
              )
            }
          } catch (e: Exception) {
            e.reportError()
          }
        }
      }
    }
  }
}
