package etalon.sports.ru.feed

import com.google.gson.annotations.SerializedName

/**
 * A list the feed responses carry for the match teaser (FeedInteractor reads `items`): stat_team's currentTournaments or
 * chatMessages' list; stat_team also carries the club's homeTournament (NewsApiFeed.meta).
 */
data class TeaserPayload<T>(
    @SerializedName(value = "currentTournaments", alternate = ["list"]) val items: List<T>? = null,
    @SerializedName("homeTournament") val homeTournament: etalon.sports.ru.match.api.TournamentSeason? = null
)
