package etalon.sports.ru.content.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView for a news teaser: as many whole lines as its height holds, the last one ending in an
 * ellipsis.
 */
class EllipsizeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Ends a cut teaser in place of the plain ellipsis ("… read more"); null keeps the plain one. */
    private var ellipsizedText: CharSequence? = null

    init {
        ellipsize = TextUtils.TruncateAt.END
    }

    fun setEllipsizedText(text: CharSequence) {
        ellipsizedText = text
        requestLayout()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val end = ellipsizedText ?: return
        val lines = layout ?: return
        val last = minOf(maxLines, lines.lineCount) - 1
        if (last < 0 || (lines.lineCount <= maxLines && lines.getEllipsisCount(last) == 0)) return
        // The text is cut where the last shown line ends, less the room the ending needs.
        val cut = lines.getLineStart(last) + lines.getEllipsisStart(last).takeIf { it > 0 }.let { it ?: (lines.getLineEnd(last) - lines.getLineStart(last)) } - end.length
        if (cut > 0 && cut < text.length) text = TextUtils.concat(text.subSequence(0, cut).trimEnd(), end)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (lineHeight > 0 && h > 0) {
            maxLines = maxOf(1, (h - paddingTop - paddingBottom) / lineHeight)
        }
    }
}
