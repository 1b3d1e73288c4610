/*
 * Picks LinkedImageModel items out of the mixed item list and binds them into
 * LinkedImageViewHolder rows inflated from the linkedImage layout. The click callback given to the
 * constructor is passed to every holder this delegate creates.
 */
package etalon.sports.ru.content.post

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.content.LayoutIds
import etalon.sports.ru.extension.inflate
import app.content.model2.LinkedImageModel

class LinkedImageDelegate(private val onClickLinkedImageListener: (String) -> Unit) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LinkedImageViewHolder(parent.inflate(LayoutIds.linkedImage), onClickLinkedImageListener)
    }

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is LinkedImageModel

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as LinkedImageViewHolder).bind(items[position] as LinkedImageModel)
    }
}
