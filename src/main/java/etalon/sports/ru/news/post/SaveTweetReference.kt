/*
 * Function object that stores each received tweet in the given TweetCache under its id, the write
 * side of GetTweetReference.
 */
package etalon.sports.ru.news.post

import com.twitter.sdk.android.core.models.Tweet
import etalon.sports.ru.content.TweetCache

internal class SaveTweetReference(private val tweetCache: TweetCache) :
    (Long, Tweet) -> Unit {

    override fun invoke(id: Long, tweet: Tweet) {
        tweetCache.putTweet(id, tweet)
    }
}
