/*
 * Adapter delegate for ChatRoomItem positions. It creates a ChatRoomViewHolder wired to
 * mainPreferences. Binding is a no-op, so the holder reads its stored flag only once, when it is
 * created.
 */
package etalon.sports.ru.devmode.chat

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.devmode.R
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.preference.Preferences

class ChatRoomAdapterDelegate(
    private val mainPreferences: Preferences
) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ChatRoomViewHolder(
            root = parent.inflate(R.layout.item_developer_chat_room),
            mainPreferences = mainPreferences
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is ChatRoomItem

    /**
     * Nothing depends on the item's contents, so there is nothing to bind.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) = Unit
}
