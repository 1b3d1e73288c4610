/*
 * Claims positions holding a FeedTitleModel, such as the clubs and leagues section titles,
 * inflates the title layout and binds the model through TitleViewHolder.
 */
package etalon.sports.ru.feed.personalize.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.feed.FeedTypes
import model.FeedTitleModel

/**
 * Adapter delegate for manage view holder for title item in personalized feed
 */
class TitleAdapterDelegate : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup) =
        TitleViewHolder(parent.inflate(layoutRes = FeedTypes.TITLE))

    /**
     * Positions are matched by type alone, so every FeedTitleModel in the list gets this layout,
     * whatever its text.
     */
    override fun isForViewType(items: List<Any>, position: Int) =
        items[position] is FeedTitleModel

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as TitleViewHolder).bind(items[position] as FeedTitleModel)
    }
}
