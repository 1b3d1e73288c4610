/*
 * Adapter delegate that claims positions holding an EmptyReplyState and inflates the footer layout
 * into a FooterItemViewHolder.
 */
package etalon.sports.ru.comment.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.comment2.EmptyReplyState
import etalon.sports.ru.comment.CommentLayoutIds
import etalon.sports.ru.extension.inflate

class FooterItemDelegate : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        FooterItemViewHolder(
            parent.inflate(CommentLayoutIds.footer)
        )

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is EmptyReplyState
    }

    /**
     * Binding is empty; the footer row shows only what its inflated layout already contains.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {

    }
}
