/*
 * Shows a news entry as a full list card, but only while compact mode is off. The adapter asks
 * isForViewType first. onCreateViewHolder then inflates the news layout into a NewsViewHolder that
 * receives every callback. onBindViewHolder hands the entry to bindNews.
 */
package etalon.sports.ru.news.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.CommentSectionType
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.news.R
import app.content.model2.NewsItem
import reaction.ReactionAction
import reaction.UserReaction

class NewsDelegate(
    private val onBrowseListener: (String) -> Unit,
    private val onClickListener: (NewsItem) -> Unit,
    private val onCommentListener: (ObjectType, String, CommentSectionType) -> Unit,
    private val reactionListener: (action: ReactionAction, objectType: ObjectType, id: String, value: UserReaction, position: Int) -> Unit,
    private val onPollListener: (String, String, String, String) -> Unit,
    private val onShareListener: (String, String, String) -> Unit
) : AdapterDelegate<List<Any>>() {

    /**
     * RemoteConfigManager.isCompact is read on every call, so NewsItem positions are left for some
     * other delegate whenever the flag is true.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is NewsItem && !RemoteConfigManager.isCompact
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // NewsViewHolder takes the poll listener before the comment listener, and the arguments
        // here follow that order.
        return NewsViewHolder(
            parent.inflate(R.layout.item_news_list),
            onBrowseListener,
            onClickListener,
            onPollListener,
            onCommentListener,
            reactionListener,
            onShareListener
        )
    }

    /**
     * Payloads are ignored, so a partial update rebinds the whole card. Both casts rely on
     * isForViewType having accepted this position.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as NewsViewHolder).bindNews(
            items[position] as NewsItem
        )
    }
}
