/*
 * Renders every BulletItem in a delegated list as a ParagraphViewHolder inflated from the link
 * layout. Link clicks are passed on as URL strings, and bindParagraph receives the item.
 */
package etalon.sports.ru.content.post

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.content.LayoutIds
import etalon.sports.ru.extension.inflate
import app.content.model2.BulletItem

internal class LinkAdapterDelegate(
    private val linkClickListener: (String) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ParagraphViewHolder(parent.inflate(LayoutIds.link), linkClickListener)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Matches any BulletItem, with no further check on its content.
        return items[position] is BulletItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        (holder as ParagraphViewHolder).bindParagraph(items[position] as BulletItem)
    }
}
