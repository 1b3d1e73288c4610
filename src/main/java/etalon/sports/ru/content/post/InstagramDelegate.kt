/*
 * Lets an adapter built from AdapterDelegates show Instagram embeds. The delegate claims any item
 * that is an InstagramModel, inflates the newsInstagram layout into an InstagramHolder and hands
 * it the item on bind. Payloads are ignored.
 */
package etalon.sports.ru.content.post

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.content.LayoutIds
import etalon.sports.ru.extension.inflate
import app.content.model2.InstagramModel

class InstagramDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        InstagramHolder(parent.inflate(LayoutIds.newsInstagram))

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is InstagramModel

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as InstagramHolder).bind(items[position] as InstagramModel)
    }
}
