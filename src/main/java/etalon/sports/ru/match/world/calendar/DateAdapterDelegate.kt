/*
 * Supplies date cells to a delegating RecyclerView adapter: each created holder gets the anchor
 * position, a fixed cell width and the tap callback, and binding hands the date at that position
 * to the holder.
 */
package etalon.sports.ru.match.world.calendar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.binding2.RowContainerBinding
import java.util.Date

class DateAdapterDelegate(private val anchorPosition: Int, private val itemWidth: Int, private val dateChangeListener: (position: Int) -> Unit) :
    AdapterDelegate<List<Date>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = RowContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DateViewHolder(binding, anchorPosition, itemWidth, dateChangeListener)
    }

    override fun isForViewType(items: List<Date>, position: Int): Boolean {
        // Every element of a List<Date> is a Date, so this delegate claims each position it is
        // asked about.
        return items[position] is Date
    }

    override fun onBindViewHolder(
        items: List<Date>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as DateViewHolder).bind(items[position])
    }
}
