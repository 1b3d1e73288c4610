/*
 * Shows a SubtitleModel's text and picks its size and top padding by level on every bind, so a
 * recycled row loses the previous subtitle's styling.
 */
package etalon.sports.ru.content.post

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding.HeadlineTextBinding
import app.content.model2.SubtitleModel

class SubtitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val viewBinding: HeadlineTextBinding by viewBinding(HeadlineTextBinding::bind)
    fun bindSubtitle(subtitle: SubtitleModel) {

        viewBinding.headlineText.also { tv ->
            tv.text = subtitle.text

            // Level 2 gets 24dp of top padding and 24sp text, and any other level gets 8dp and
            // 16sp.
            val (topPadding, fontSize) = if (subtitle.level == 2)
                24 to 24f
            else
                8 to 16f

            tv.textSize = fontSize
            tv.setPadding(
                tv.paddingStart,
                (topPadding * viewBinding.root.context.resources.displayMetrics.density).toInt(),
                tv.paddingEnd,
                tv.paddingBottom
            )

        }
    }

    private companion object
}
