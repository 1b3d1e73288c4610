/*
 * Adapter delegate that claims ChatMessageModel items, inflates the discuss layout into a
 * TeaserChatMessageHolder wired to the discuss listener, and binds through animateAndBind. Both
 * casts in onBindViewHolder depend on isForViewType having matched this position and on this
 * delegate having created the holder.
 */
package etalon.sports.ru.match.item.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import summary.ChatMessageModel
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds

class DiscussDelegate(private val discussListener: () -> Unit) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is ChatMessageModel

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        TeaserChatMessageHolder(parent.inflate(LayoutIds.itemDiscuss), discussListener)

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as TeaserChatMessageHolder).animateAndBind(items[position] as ChatMessageModel)
    }
}
