/*
 * Draws ChatGroupItem entries with a DecorationHolder inflated from LayoutRes.decoration. Matching
 * is by type alone, and the holder takes no callbacks, so this delegate only creates the view and
 * passes the item to bind.
 */
package etalon.sports.ru.chat.presentation.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.chat.domain.model.ChatGroupItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.chat.presentation.adapter.holder.DecorationHolder
import etalon.sports.ru.extension.inflate
import layouts.LayoutRes

internal class ChatGroupDelegate : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DecorationHolder(parent.inflate(LayoutRes.decoration))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is ChatGroupItem

    /**
     * Payloads are ignored, so a partial update rebinds the whole item.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as DecorationHolder).bind(items[position] as ChatGroupItem)
    }
}
