/*
 * Adapter delegate that claims every BulletListModel item and displays it in a
 * BulletListViewHolder inflated from the bullet list layout, passing on the url click callback.
 */
package etalon.sports.ru.content.post

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.content.LayoutIds
import etalon.sports.ru.extension.inflate
import app.content.model2.BulletListModel

class ImageItemAdapterDelegate(
    private val clickListener: (url: String) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BulletListViewHolder(parent.inflate(LayoutIds.bulletList), clickListener)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is BulletListModel
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as BulletListViewHolder).bind(items[position] as BulletListModel)
    }

}
