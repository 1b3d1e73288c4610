/*
 * Sends SubtitleModel entries of the List<Any> feed to SubtitleViewHolder, which is inflated from
 * the subtitle layout and styled by the subtitle's level on each bind.
 */
package etalon.sports.ru.content.post

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.content.LayoutIds
import etalon.sports.ru.extension.inflate
import app.content.model2.SubtitleModel

class SubtitleDelegate : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is SubtitleModel
    }

    /**
     * Payloads are ignored, so each bind resets the row's text, size and top padding.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val text = items[position] as SubtitleModel
        (holder as SubtitleViewHolder).bindSubtitle(text)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SubtitleViewHolder(
            parent.inflate(LayoutIds.item_news_subtitle)
        )
    }
}
