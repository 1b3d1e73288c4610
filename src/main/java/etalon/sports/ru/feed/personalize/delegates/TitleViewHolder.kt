/*
 * Shows a section title from the model's string resource, with fixed density-scaled padding set
 * again on every bind.
 */
package etalon.sports.ru.feed.personalize.delegates

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.feed.binding.TextItemBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import model.FeedTitleModel

class TitleViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    private val viewBinding: TextItemBinding by viewBinding{ it -> TextItemBinding.bind(it.itemView) }

    private var model: FeedTitleModel? = null

    /**
     * The 24 dp sides and 8 dp bottom are computed once per holder, e.g. 24 × 3.0 = 72 px at
     * density 3.
     */
    private val horizontalPadding = (24 * itemView.context.resources.displayMetrics.density).toInt()
    private val verticalPadding = (8 * itemView.context.resources.displayMetrics.density).toInt()

    fun bind(model: FeedTitleModel) {
        this.model = model
        viewBinding.apply {
            text.text = itemView.context.getString(model.titleRes)
            // The 32 dp top padding is recomputed on each bind, unlike the cached values.
            text.setPadding(
                horizontalPadding,
                (32 * itemView.context.resources.displayMetrics.density).toInt(),
                horizontalPadding,
                verticalPadding,
            )
        }
    }
}
