/*
 * Shows one BulletItem as a block of styled text: appendParagraph writes it into a fresh builder
 * along with the browse callback, and the result is set on the text view.
 */
package etalon.sports.ru.content.post

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding.BodyTextBinding
import etalon.sports.ru.content.other.appendParagraph
import app.content.model2.BulletItem

class ParagraphViewHolder(
    view: View,
    private val onBrowseListener: (url: String) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val binding by viewBinding(BodyTextBinding::bind)

    fun bindParagraph(paragraph: BulletItem) {
        val content = SpannableStringBuilder()
        paragraph.appendParagraph(true, content, onBrowseListener)
        with(binding) {
            bodyText.text = content
            // LinkMovementMethod lets clickable spans in the text receive taps, and the
            // transparent highlight hides the tint a tapped span would otherwise show.
            bodyText.movementMethod = LinkMovementMethod.getInstance()
            bodyText.highlightColor = Color.TRANSPARENT
        }
    }

}
