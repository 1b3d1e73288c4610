/*
 * Renders NewsInfoModel items as NewsInfoHolder rows inflated from the newsInfo layout. The row is
 * chosen by a plain class check on the item, and payloads are not used for partial binds, so each
 * bind redraws the whole row.
 */
package etalon.sports.ru.content.post

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.content.LayoutIds
import etalon.sports.ru.extension.inflate

class NewsInfoDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        NewsInfoHolder(parent.inflate(LayoutIds.newsInfo))

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is NewsInfoModel

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as NewsInfoHolder).bind(items[position] as NewsInfoModel)
    }
}
