package etalon.sports.ru.feed.new_

import app.feed.FeedContainerModel
import etalon.sports.ru.ads.BettingAdKind
import match.MatchItem
import io.reactivex.h_2
import io.reactivex.m_2
import status.MatchStatus

interface CommentsRepository {
    /**
     * Has an overload below that takes no objectId.
     */
    fun getFeedContainer(refresh: Boolean, objectId: String): h_2<FeedContainerModel>
    fun getMatchItems(matchId: String): h_2<Triple<List<MatchItem>, Int, Boolean>>
    /**
     * Keyed by ad kind, match and status; the top and bottom variants below take only a position.
     */
    fun getAdParams(kind: BettingAdKind, matchId: String, status: MatchStatus): m_2<Map<String, Any>>
    fun getAdParamsForTop(pos: Int): m_2<Map<String, Any>>
    fun getAdParamsForBottom(pos: Int): m_2<Map<String, Any>>
    fun getFeedContainer(refresh: Boolean): h_2<FeedContainerModel>
    fun isAvailable(): m_2<Boolean>
}
