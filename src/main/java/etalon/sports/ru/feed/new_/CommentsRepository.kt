/*
 * Declares a reactive data contract for match comments: feed containers with or without an object
 * id, match items, betting and position-based ad parameters, and an availability check.
 */
package etalon.sports.ru.feed.new_

import app.feed.FeedContainerModel
import etalon.sports.ru.ads.BettingAdKind
import matches.MatchItem
import io.reactivex.Flowable
import io.reactivex.Maybe
import status.MatchStatus

interface CommentsRepository {
    fun getFeedContainer(refresh: Boolean, objectId: String): Flowable<FeedContainerModel>
    /**
     * Each emission pairs the match item list with an Int and a Boolean.
     */
    fun getMatchItems(matchId: String): Flowable<Triple<List<MatchItem>, Int, Boolean>>
    fun getAdParams(kind: BettingAdKind, matchId: String, status: MatchStatus): Maybe<Map<String, Any>>
    fun getAdParamsForTop(pos: Int): Maybe<Map<String, Any>>
    fun getAdParamsForBottom(pos: Int): Maybe<Map<String, Any>>
    fun getFeedContainer(refresh: Boolean): Flowable<FeedContainerModel>
    fun isAvailable(): Maybe<Boolean>
}
