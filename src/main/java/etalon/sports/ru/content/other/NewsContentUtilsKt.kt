/*
 * Builds styled, clickable text from content blocks and also handles screen orientation and
 * sharing. appendDescription walks the blocks into a SpannableStringBuilder, putting a bold bullet
 * before each list item. appendParagraph appends each element, styling text through applyFontStyle
 * and links through appendLinkedText. Each span covers the last text.length characters, so it must
 * be set right after its append. The share helpers build a plain-text ACTION_SEND intent tagged
 * with a share_type extra and open it in a chooser.
 */
package etalon.sports.ru.content.other

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.Fragment
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.content.StringRes
import app.content.model2.BlockModel
import app.content.model2.BulletItem
import app.content.model2.BulletListModel
import app.content.model2.ExternalLinkModel
import app.content.model2.LinkContent
import app.content.model2.TextModel

fun BulletItem.appendParagraph(
    applyFont: Boolean,
    builder: SpannableStringBuilder,
    linkListener: (String) -> Unit,
) {
    elements.forEach { item ->
        val element = item.values
        if (element is TextModel) {
            val text = element.text
            if (text != null) {
                builder.append(text)
                // This runs right after the append, so builder.length is the end of this text. For
                // example, length 2 plus "cde" gives length 5 and a span over 2..5.
                element.format?.apply { if (applyFont) applyFontStyle(text, builder) }
            }
        }
        if (element is LinkContent) {
            builder.appendLinkedText(element, applyFont, linkListener)
        }
    }
}

fun SpannableStringBuilder.appendDescription(
    applyFont: Boolean,
    structuredDescription: List<BlockModel>,
    linkListener: (String) -> Unit,
) {
    structuredDescription.forEach { block ->
        if (block is BulletItem) {
            block.appendParagraph(applyFont, this, linkListener)
        }

        if (block is BulletListModel) {
            block.itemList.forEach {
                // The newline goes only between entries, so a list at the start of an empty
                // builder does not open with a blank line.
                if (length > 0) append("\n")
                val bullet = StyleSpan(Typeface.BOLD)
                val start = length
                append("• ")
                // Bold covers just the two bullet characters; the inclusive start means text
                // inserted at that start would also take the span.
                setSpan(
                    bullet,
                    start,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                it.appendParagraph(applyFont, this, linkListener)
            }
        }
    }
}

fun Activity.setLandscape() {
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    // Hides the status and navigation bars; the sticky immersive flag lets them appear briefly on
    // a swipe and then hide again.
    enterImmersiveMode(window.decorView)
}

fun Activity.setPortrait() {
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    // Replaces every immersive flag with layout-stable alone, which brings the system bars back.
    setLayoutStable(window.decorView)
}

private fun SpannableStringBuilder.applyTypefaceSpan(span: TypefaceSpec, end: Int, contentLength: Int) {
    setSpan(
        CompatTypefaceSpan(span),
        end - contentLength,
        end,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

fun ExternalLinkModel.applyFontStyle(
    text: String,
    builder: SpannableStringBuilder,
) {
    // Bold comes from the medium family rather than Typeface.BOLD; when neither flag is set, no
    // span is added.
    if (isBold && isItalic) {
        builder.applyTypefaceSpan(
            TypefaceSpec("sans-serif-medium", Typeface.ITALIC),
            builder.length,
            text.length
        )
    } else if (isItalic) {
        builder.applyTypefaceSpan(TypefaceSpec("sans-serif-regular", Typeface.ITALIC), builder.length, text.length)
    } else if (isBold) {
        builder.applyTypefaceSpan(TypefaceSpec("sans-serif-medium", Typeface.NORMAL), builder.length, text.length)
    }
}

private fun SpannableStringBuilder.appendLinkedText(
    textModel: LinkContent,
    applyFont: Boolean,
    click: (String) -> Unit,
) {
    // Null text appends nothing. A null url below leaves the text styled but not clickable,
    // because return exits the whole function.
    textModel.text?.let { text ->
        append(text)
        textModel.externalLink?.let { if (applyFont) it.applyFontStyle(text, this) }

        val url = textModel.url
        if (url == null) return

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) = click(url)

            override fun updateDrawState(ds: TextPaint) {
                // Keeps the default link colour from super while dropping the underline.
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        setSpan(
            clickableSpan,
            length - text.length,
            length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

private fun createShareIntent(string: String?, appType: String): Intent {
    return Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, string)
        type = "text/plain"
        putExtra("share_type", appType)
    }
}

private fun enterImmersiveMode(decorView: View) {
    val uiOptions =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    decorView.systemUiVisibility = uiOptions
}

private fun setLayoutStable(decorView: View) {
    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
}

private fun Context.startChooser(intent: Intent) {
    val chooser: Intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {

        // On API 22 and up, the chooser reports the picked app to a broadcast with the
        // "app_chooser_receiver" action. Request code 0 with FLAG_UPDATE_CURRENT reuses the same
        // PendingIntent on every call.
        val sender = PendingIntent.getBroadcast(
            this, 0, Intent("app_chooser_receiver"), PendingIntent.FLAG_UPDATE_CURRENT
        ).intentSender
        Intent.createChooser(intent, getString(StringRes.share_chooser), sender)
    } else {
        Intent.createChooser(intent, getString(StringRes.share_chooser))
    }

    startActivity(chooser)
}

fun Context.shareNews(title: String?, link: String?) {
    // The remote-config share parameters are appended to the link before both values fill the
    // news_url string.
    val message = getString(StringRes.news_url, title, link + RemoteConfigManager.shareParameters)
    val intent = createShareIntent(
        message,
        "share_type_news"
    )
    startChooser(intent)
}

fun Fragment.shareNews(title: String?, link: String?) {
    requireContext().shareNews(title, link)
}

fun Context.shareApp(message: String?) {
    val intent = createShareIntent(
        message,
        "share_type_app"
    )
    startChooser(intent)
}
