/*
 * Draws ChatSimpleItem entries as a RoomLabelHolder inflated from LayoutRes.roomLabel. Matching is
 * by type only, and the holder gets no callbacks, so its work is just creating the view and
 * binding the item.
 */
package etalon.sports.ru.chat.presentation.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.chat.domain.model.ChatSimpleItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.chat.presentation.adapter.holder.RoomLabelHolder
import etalon.sports.ru.extension.inflate
import layouts.LayoutRes

internal class ChatSimpleDelegate : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return RoomLabelHolder(parent.inflate(LayoutRes.roomLabel))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is ChatSimpleItem

    /**
     * Payloads are ignored, so every update rebinds the label in full.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as RoomLabelHolder).bind(items[position] as ChatSimpleItem)
    }
}
