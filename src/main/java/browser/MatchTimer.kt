package browser

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/**
 * The in-app browser the screens open links with (the app's own helper, missing from its first
 * commit; other callers import it as dialogs.ProtectedAlertDialog, t7.MatchTimer,
 * indicator.LoadingIndicator). A link opens in the browser's tab with the screen's toolbar colour
 * (the custom-tabs intent extras), or in any app that views it. Screens bind it while shown.
 */
class MatchTimer(private val context: Context) {

    private var toolbarColor: Int? = null

    var isBound = false
        private set

    fun setToolbarColor(color: Int) {
        toolbarColor = color
    }

    fun bind() {
        isBound = true
    }

    fun unbind() {
        isBound = false
    }

    /** The toolbar colour under the name the player news tab sets. */
    var color: Int?
        get() = toolbarColor
        set(value) { toolbarColor = value }

    /** Bound while the screen is started (the player news tab's onStart/onStop). */
    fun onStart() = bind()

    fun onStop() = unbind()

    /** Copies a text (a sponsored item's sponsor text) to the clipboard. */
    fun copy(text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText(null, text))
    }

    /** The names the news feed and its container call: colour, open a link (an odds or ad link), release. */
    fun setColor(color: Int) = setToolbarColor(color)

    fun open(url: String) = openUrl(url)

    fun play(url: String) = openUrl(url)

    fun release() = unbind()

    fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            putExtra(EXTRA_SESSION, null as Bundle?)
            toolbarColor?.let { putExtra(EXTRA_TOOLBAR_COLOR, it) }
            if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app can show the link: nothing opens.
        }
    }

    private companion object {
        const val EXTRA_SESSION = "android.support.customtabs.extra.SESSION"
        const val EXTRA_TOOLBAR_COLOR = "android.support.customtabs.extra.TOOLBAR_COLOR"
    }
}
