package browser

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.ColorInt

/**
 * Opens a link the user tapped (chat messages, chat ads) in the browser. The toolbar colour is kept
 * for a browser that shows one.
 */
class LinkOpener(private val context: Context) {

    @ColorInt
    var toolbarColor: Int = 0
        private set

    fun setToolbarColor(@ColorInt color: Int) {
        toolbarColor = color
    }

    fun open(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
    }
}
