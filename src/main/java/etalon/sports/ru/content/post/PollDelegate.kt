/*
 * Adapter delegate for polls. It claims positions holding a PollModel, inflates LayoutIds.POLL
 * into a PollViewHolder that carries the vote callback, and binds the model at each claimed
 * position.
 */
package etalon.sports.ru.content.post

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.content.model2.PollModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.content.LayoutIds
import etalon.sports.ru.extension.inflate

class PollDelegate(
    private val pollListener: (String, String, String) -> Unit
): AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PollViewHolder(parent.inflate(LayoutIds.POLL, false), pollListener)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is PollModel
    }

    /**
     * Payloads are ignored, so any change rebinds the full poll.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as PollViewHolder).bind(items[position] as PollModel)
    }
}
