/*
 * Routes TwitterModel items to TweetHolder rows inflated from the newsTwitter layout. Two
 * constructor callbacks go to every holder: one stores a Tweet under its id, and the other reads
 * it back or returns null. Tweets fetched by one row can therefore be reused by later binds.
 */
package etalon.sports.ru.content.post

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.twitter.sdk.android.core.models.Tweet
import etalon.sports.ru.content.LayoutIds
import etalon.sports.ru.extension.inflate
import app.content.model2.TwitterModel

class TweetDelegate(
    private val saveTweet: (Long, Tweet) -> Unit,
    private val getTweet: (Long) -> Tweet?
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TweetHolder(parent.inflate(LayoutIds.newsTwitter), saveTweet, getTweet)
    }

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is TwitterModel

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as TweetHolder).bind(items[position] as TwitterModel)
    }
}
