/*
 * Row holder that gets the description layout's binding through the view-binding delegate and
 * copies a RedCardTeaserItem's text into its one text view.
 */
package etalon.sports.ru.match.item.summary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.match.databinding.ItemMatchSummaryDescriptionBinding

class DescriptionHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(ItemMatchSummaryDescriptionBinding::bind)

    fun bindModel(model: RedCardTeaserItem) {
        viewBinding.textView.text = model.text
    }
}
