/*
 * Function object that reads a tweet by id from the given TweetCache and passes on its nullable
 * result.
 */
package etalon.sports.ru.news.post

import com.twitter.sdk.android.core.models.Tweet
import etalon.sports.ru.content.TweetCache

internal class GetTweetReference(private val tweetCache: TweetCache) :
    (Long) -> Tweet? {

    override fun invoke(id: Long) = tweetCache.getTweet(id)
}
