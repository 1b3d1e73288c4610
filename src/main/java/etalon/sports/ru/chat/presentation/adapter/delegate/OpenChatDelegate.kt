/*
 * Shows ChatEmbedItem entries through ChatRoomHolder. The holder receives openChatListener, which
 * takes a room id and a room name, at creation and the item at bind.
 */
package etalon.sports.ru.chat.presentation.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.chat.domain.model.ChatEmbedItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.chat.presentation.adapter.holder.ChatRoomHolder
import etalon.sports.ru.extension.inflate
import layouts.LayoutRes

internal class OpenChatDelegate(private val openChatListener: (roomId: String, roomName: String) -> Unit) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ChatRoomHolder(parent.inflate(LayoutRes.chatRoom), openChatListener)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is ChatEmbedItem

    /**
     * Matching is by type only. The cast holds because the adapter calls this bind only for
     * positions where isForViewType returned true.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ChatRoomHolder).bind(items[position] as ChatEmbedItem)
    }
}
