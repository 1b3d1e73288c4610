/*
 * Claims every list item that is a NewsHeaderModel for a delegate-driven RecyclerView adapter,
 * inflates the news header layout into a NewsHeaderViewHolder and hands the item to its bind
 * method.
 */
package etalon.sports.ru.content.post

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.content.LayoutIds
import etalon.sports.ru.extension.inflate

class HeaderAdapterDelegate : AdapterDelegate<List<Any>>() { 

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(LayoutIds.itemNewsHeader)
        return NewsHeaderViewHolder(view)
    } 

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is NewsHeaderModel
    } 

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Both casts hold only because isForViewType matched this position; payloads are ignored,
        // so every update rebinds the whole header.
        val model = items[position] as NewsHeaderModel
        (holder as NewsHeaderViewHolder).bind(model)
    } 
}
