/*
 * Shows a news description as one caption: appendDescription turns the model's structured block
 * list into text on a fresh builder, and browseListener is passed along for links.
 */
package etalon.sports.ru.content.post

import android.text.SpannableStringBuilder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding.CaptionTextBinding
import etalon.sports.ru.content.other.appendDescription

class DescriptionViewHolder(
    view: View,
    private val browseListener: (String) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(CaptionTextBinding::bind)

    fun bind(model: NewsDescriptionModel) {

        // A new builder on each bind keeps text from the previously bound item out of a recycled
        // row.
        viewBinding.captionText.text = SpannableStringBuilder().apply {
            appendDescription(true, model.structuredDescription, browseListener)
        }

    }
}
