/*
 * Binds a NewsHeaderModel into a two-text row, putting the title in secondText and the published
 * timestamp, formatted by formatDateTimeLongLocalized, in firstText.
 */
package etalon.sports.ru.content.post

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding.DualTextBinding
import etalon.sports.ru.extension.formatDateTimeLongLocalized

class NewsHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(DualTextBinding::bind)

    fun bind(model: NewsHeaderModel) {
        viewBinding.apply {
            secondText.text = model.title
            firstText.text = model.published.formatDateTimeLongLocalized()
        }
    }
}
