/*
 * Adapter delegate that lets a RecyclerView of mixed items show NewsItem entries with the compact
 * layout. It creates NewsCompactViewHolder instances that carry the item and comment click
 * callbacks, then binds each NewsItem to one.
 */
package etalon.sports.ru.news.list.compact

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.CommentSectionType
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.news.R
import app.content.model2.NewsItem

internal class CompactNewsDelegate(
    private val onClickListener: (NewsItem) -> Unit,
    private val onCommentListener: (type: ObjectType, matchId: String, section: CommentSectionType) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup) =
        NewsCompactViewHolder(parent.inflate(R.layout.item_news_compact_list), onClickListener, onCommentListener)

    /**
     * Claims a position only while RemoteConfigManager.isCompact is true, so when the flag is off
     * NewsItem entries are left for another delegate.
     */
    override fun isForViewType(items: List<Any>, position: Int) =
        items[position] is NewsItem && RemoteConfigManager.isCompact

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // These casts hold because isForViewType accepted this position as a NewsItem. Payloads
        // are ignored, so every bind redraws the whole row.
        with(viewHolder as NewsCompactViewHolder) {
            bind(items[position] as NewsItem)
        }
    }
}
