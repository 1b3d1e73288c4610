/*
 * Renders a bulleted list into one text view by building a single SpannableStringBuilder. Each
 * item gets a bold bullet followed by its paragraph content, and the finished text is set with
 * link handling so taps reach clickListener.
 */
package etalon.sports.ru.content.post

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.content.model2.BulletListModel
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding.TitleTextBinding
import etalon.sports.ru.content.other.appendParagraph

class BulletListViewHolder(
    view: View,
    private val clickListener: (String) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(TitleTextBinding::bind)

    fun bind(model: BulletListModel) {
        SpannableStringBuilder().also {
            model.itemList.forEach {item->
                if (it.isNotEmpty()) {
                    it.append("\n")
                }

                val start = it.length
                it.append("• ")
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the bold from spreading into the item text
                // appended right after the bullet.
                it.setSpan(StyleSpan(Typeface.BOLD), start, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                item.appendParagraph(true, it, clickListener)
            }
        }.also { spannable ->
            viewBinding.titleText.run {
                text = spannable
                // LinkMovementMethod is what lets clickable spans in the appended paragraphs
                // receive taps.
                movementMethod = LinkMovementMethod.getInstance()
                // A fully transparent highlight avoids a colored flash over tapped links.
                highlightColor = 0x00000000
            }
        }
    }
}
