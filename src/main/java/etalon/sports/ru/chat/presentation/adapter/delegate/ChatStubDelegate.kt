/*
 * Shows a ChatStubItem as a PlaceholderChatHolder inflated from LayoutRes.chatStub. The
 * placeholder receives no data and no callbacks, so creating the view is the only work.
 */
package etalon.sports.ru.chat.presentation.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.chat.domain.model.ChatStubItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.chat.presentation.adapter.holder.PlaceholderChatHolder
import etalon.sports.ru.extension.inflate
import layouts.LayoutRes

/** делегат для заглушек в чате */
internal class ChatStubDelegate : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PlaceholderChatHolder(parent.inflate(LayoutRes.chatStub))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is ChatStubItem

    /**
     * Binding does nothing: the item is never read, and a recycled placeholder keeps whatever its
     * layout shows.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) = Unit
}
