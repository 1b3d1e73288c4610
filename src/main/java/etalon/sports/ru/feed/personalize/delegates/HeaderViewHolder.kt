/*
 * Binds the header row to two fixed strings from FeedStrings; the model passed in is not read.
 */
package etalon.sports.ru.feed.personalize.delegates

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.feed.binding.LinearTextBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.getStringRes
import etalon.sports.ru.feed.FeedStrings
import model.PersonalizedHeaderModel

class HeaderViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {
    private val viewBinding: LinearTextBinding by viewBinding { it -> LinearTextBinding.bind(it.itemView) }

    fun bind(model: PersonalizedHeaderModel) {
        viewBinding.apply {
            // Sets 40 dp of bottom padding converted to pixels by screen density, e.g. 40 × 2.0 =
            // 80 px on a 2x screen; the other sides are reset to 0.
            content.setPadding(0, 0, 0, (40 * itemView.context.resources.displayMetrics.density).toInt())
            val title = root.getStringRes(FeedStrings.HEADER_TITLE)
            firstText.text = title
            val subtitle = root.getStringRes(FeedStrings.HEADER_SUBTITLE)
            secondText.text = subtitle
        }
    }
}
