package etalon.sports.ru.extension

import android.content.Context
import android.widget.ImageView
import android.widget.Toast
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import resources.AppImageResources

// Helpers of the chat screen and its rows (ChatFragment, BaseChatMessageHolder).

/** Hour and minute of a message. */
fun Date.formatTime(): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(this)

/** Date and time of an epoch-seconds timestamp (the end of a temporary ban). */
fun Long.formatTimestamp(): String = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(Date(TimeUnit.SECONDS.toMillis(this)))

/** A message may be edited for this long after it was sent. */
const val CHAT_EDIT_PERIOD_MINUTES = 15L

fun Date.isEditPeriodActive(now: Long = System.currentTimeMillis()): Boolean =
    now - time < TimeUnit.MINUTES.toMillis(CHAT_EDIT_PERIOD_MINUTES)

fun String.differsFrom(other: String): Boolean = this != other

/** Removes every whitespace character (a text of only spaces becomes empty). */
fun String.trimAll(): String = replace(Regex("\\s+"), "")

/** Trims the text and folds runs of spaces and blank lines to single ones. */
fun String.normalizeText(): String = trim().replace(Regex("[ \\t]+"), " ").replace(Regex("\\n{3,}"), "\n\n")

/** Makes the links of the shown text clickable when allowed; a tap gives the url. */
fun TextView.setLinkifiedText(isLinkify: Boolean, onUrl: (String) -> Unit) = linkifyWithClickListener(isLinkify) { onUrl(it) }

/**
 * Moves the list next to a far position at once, so a smooth scroll after it has at most
 * [distance] rows to go.
 */
fun LinearLayoutManager.jumpToPosition(position: Int, distance: Int) {
    val first = findFirstVisibleItemPosition()
    if (first == androidx.recyclerview.widget.RecyclerView.NO_POSITION) return
    if (position - first > distance) scrollToPosition(position - distance)
    else if (first - position > distance) scrollToPosition(position + distance)
}

/** A user's round avatar, or the placeholder. */
fun ImageView.loadAvatar(url: String?, name: String) {
    contentDescription = name
    loadCircleImageWithPlaceholder(url, AppImageResources.placeholderAvatar)
}

fun ImageView.loadImage(url: String? = null, @DrawableRes placeholder: Int) = loadImageWithPlaceholder(url, placeholder)

/** A short toast (the developer menu's copied Firebase id). */
fun Context.showToast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

/** Opens the app's store page (the update screen's button). */
fun Context.openStoreLink(link: String) {
    val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link))
    if (intent.resolveActivity(packageManager) != null) startActivity(intent)
}
