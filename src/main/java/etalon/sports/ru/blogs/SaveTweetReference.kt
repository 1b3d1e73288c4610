/*
 * Adapts TweetCache.putTweet into a two-argument function that stores the Tweet under the given
 * Long key in the receiver cache.
 */
package etalon.sports.ru.blogs

import com.twitter.sdk.android.core.models.Tweet
import etalon.sports.ru.content.TweetCache

internal class SaveTweetReference(private val receiver: TweetCache) :
    Function2<Long, Tweet, Unit> {
    override fun invoke(p1: Long, p2: Tweet) = saveTweet(p1, p2)
    fun saveTweet(p1: Long, p2: Tweet) = receiver.putTweet(p1, p2)
}
