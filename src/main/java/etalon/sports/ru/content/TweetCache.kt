/*
 * Process-wide in-memory map from tweet id to Tweet; entries are overwritten by id and never
 * removed.
 */
package etalon.sports.ru.content

import com.twitter.sdk.android.core.models.Tweet

object TweetCache {

  private val tweets = HashMap<Long, Tweet>()

  fun getTweet(id: Long): Tweet? {
    return tweets[id]
  }

  fun putTweet(id: Long, tweet: Tweet) {
    tweets[id] = tweet
  }
}
