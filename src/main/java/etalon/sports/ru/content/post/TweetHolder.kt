/*
 * Shows a tweet in a list row, using the numeric id at the end of the item's URL. A stored tweet
 * is shown at once. Otherwise the row is cleared and the tweet is fetched from the Twitter API,
 * then saved, and shown only if the row still holds that id.
 */
package etalon.sports.ru.content.post

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.models.Tweet
import app.ui.binding.TweetBinding
import etalon.sports.ru.extension.reportError
import app.content.model2.TwitterModel

class TweetHolder(
    view: View,
    private val saveTweet: (Long, Tweet) -> Unit,
    private val getTweet: (Long) -> Tweet?
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: TweetBinding by viewBinding(TweetBindingFactory)

    /**
     * Id of the item last bound. Async results compare against it, so a recycled row never shows
     * another item's tweet.
     */
    private var boundTweetId: Long? = null

    fun bind(model: TwitterModel) {
        // Example: a URL ending in /status/12345 gives 12345. A missing or non-numeric last
        // segment gives null.
        val tweetId = Uri.parse(model.url).lastPathSegment?.toLongOrNull()
        boundTweetId = tweetId
        // With no id, the view is cleared with a null tweet and no request is made.
        if (tweetId == null) return showTweet(null)
        // Shows the stored tweet right away and loads it from the API when none is stored
        val tweet = getTweet(tweetId).also { showTweet(it) }
        if (tweet == null) {
            TwitterCore.getInstance()
                .apiClient
                .statusesService
                .show(tweetId, false, false, true)
                .enqueue(object : Callback<Tweet>() {
                    override fun failure(error: TwitterException) {
                        // On failure the row keeps the null tweet it already shows.
                        error.reportError()
                    }

                    override fun success(result: Result<Tweet>) {
                        saveTweet(tweetId, result.data)
                        // The tweet is saved even when the row has moved on, so a later bind of
                        // that id finds it.
                        if (boundTweetId == tweetId) showTweet(result.data)
                    }
                })
        }
    }

    private fun showTweet(tweet: Tweet?) {
        viewBinding.tweetView.setTweet(tweet)
    }

    private object TweetBindingFactory : (RecyclerView.ViewHolder) -> TweetBinding by { viewHolder ->
        TweetBinding.bind(viewHolder.itemView)
    }
}
