/*
 * Adapter delegate for the dugout block. It claims positions holding a DugoutModel and inflates
 * LayoutIds.DUGOUT into a NewsDugoutViewHolder that takes no callbacks. Binding goes through the
 * holder's render method rather than bind.
 */
package etalon.sports.ru.content.post

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.content.model2.DugoutModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.content.LayoutIds
import etalon.sports.ru.extension.inflate

class SingleViewDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return NewsDugoutViewHolder(parent.inflate(LayoutIds.DUGOUT, false))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is DugoutModel
    }

    /**
     * Payloads are ignored, so each update renders the whole model.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as NewsDugoutViewHolder).render(items[position] as DugoutModel)
    }
}
