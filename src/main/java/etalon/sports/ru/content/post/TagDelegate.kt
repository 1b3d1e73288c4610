/*
 * Sends NewsTagModel entries of the List<Any> feed to NewsTagHolder, passing tagClickListener to
 * each holder. It calls the holder's clear when RecyclerView recycles it.
 */
package etalon.sports.ru.content.post

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.content.LayoutIds
import etalon.sports.ru.content.enums.TagTypeEnum
import etalon.sports.ru.extension.inflate
import app.content.model2.BlockBody

class TagDelegate(private val tagClickListener: (id: String, name: String, tagType: TagTypeEnum, module: BlockBody) -> Unit) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is NewsTagModel

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        NewsTagHolder(parent.inflate(LayoutIds.item_news_tags), tagClickListener)

    /**
     * The delegates manager forwards a recycled holder by its view type, so this cast matches
     * holders created by onCreateViewHolder.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as NewsTagHolder).clear()
    }

    /**
     * Payloads are ignored, and the holder receives the full model on each bind.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val modelList = items[position] as NewsTagModel
        (holder as NewsTagHolder).bind(modelList)
    }

}
