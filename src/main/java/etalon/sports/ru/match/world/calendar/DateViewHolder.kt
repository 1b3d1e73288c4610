/*
 * Renders one calendar cell: width and tap handler are set once when the holder is created, and
 * each bind colours the text by whether the cell sits at the anchor position and picks the second
 * label by its distance from the anchor.
 */
package etalon.sports.ru.match.world.calendar

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding2.RowContainerBinding
import etalon.sports.ru.match.other.MatchHelper
import java.util.Date
import kotlin.math.abs
import resources.ColorIds

class DateViewHolder(
    private val binding: RowContainerBinding,
    private val anchorPosition: Int,
    width: Int,
    private val dateChangeListener: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        with(binding) {
            container.layoutParams.width = width
            container.setOnClickListener {
                // The position is read at tap time, so a recycled holder reports its current row
                // rather than the row it was created for.
                dateChangeListener.invoke(bindingAdapterPosition)
            }
        }
    }

    fun bind(date: Date) {
        with(binding) {
            if (anchorPosition == bindingAdapterPosition) {
                titleText.setTextColor(ContextCompat.getColor(titleText.context, ColorIds.selectedText))
                valueText.setTextColor(ContextCompat.getColor(titleText.context, ColorIds.selectedText))
            } else {
                titleText.setTextColor(ContextCompat.getColor(titleText.context, ColorIds.defaultText))
                valueText.setTextColor(ContextCompat.getColor(titleText.context, ColorIds.defaultText))
            }
            titleText.text = MatchHelper.formatDate(date, "d")
            // Dates far from the anchor show the month instead of the weekday
            if (abs(anchorPosition - bindingAdapterPosition) > 30) {
                // With the anchor at 40, position 75 is 35 away and gets the month pattern, while
                // position 50 is 10 away and gets the weekday pattern.
                valueText.text = MatchHelper.formatDate(date, "MMM")
            } else {
                valueText.text = MatchHelper.formatDate(date, "EEE")
            }
        }
    }

    companion object
}
