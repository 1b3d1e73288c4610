/*
 * Adapts TweetCache.getTweet into a Long-to-nullable-Tweet function, returning whatever the cache
 * gives, null included.
 */
package etalon.sports.ru.blogs

import com.twitter.sdk.android.core.models.Tweet
import etalon.sports.ru.content.TweetCache

internal class GetTweetReference(private val receiver: TweetCache) :
    Function1<Long, Tweet?> {
    override fun invoke(p1: Long) = getTweet(p1)
    fun getTweet(p1: Long) = receiver.getTweet(p1)
}
