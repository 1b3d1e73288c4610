/*
 * Opens the store page for an app id, either through a view intent or through openUrl, each built
 * from its own string template.
 */
package etalon.sports.ru.experimental.rateapp

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import etalon.sports.ru.experimental.R
import etalon.sports.ru.extension.openUrl

fun Context.startMarketIntent(appId: String) {
    val uri = Uri.parse(getString(R.string.market_link, appId))
    // NO_HISTORY keeps the store screen off the back stack once it is left, and NEW_DOCUMENT with
    // MULTIPLE_TASK opens it in a new task.
    val intent = Intent(Intent.ACTION_VIEW, uri)
        .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
    ContextCompat.startActivity(this, intent, null)
}

fun Context.openMarketLink(appId: String) {
    openUrl(getString(R.string.rate_app_market_link, appId))
}
