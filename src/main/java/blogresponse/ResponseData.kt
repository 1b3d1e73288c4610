package blogresponse

import app.content.model.BlogPostEntity
import com.google.gson.annotations.SerializedName

/**
 * The GraphQL data of the blog requests (BlogsQuery): blogpostQueries { get / blogPostList /
 * currentUserBlogPostList }, blogpostMutations { delete }, and the settings some feeds carry.
 */
data class ResponseData(
    @SerializedName("blogpostQueries") val blogpostQueries: BlogPostEntity? = null,
    @SerializedName("blogpostMutations") val blogpostMutations: BlogPostEntity? = null,
    @SerializedName("settings") val settings: Settings? = null,
    /** The teaser's matches (stat_team's currentTournaments) and the matchday chat, when the query asks for them. */
    @SerializedName("stat_team") val matchesPayload: etalon.sports.ru.feed.TeaserPayload<etalon.sports.ru.match.api.TournamentSeason>? = null,
    @SerializedName("chatMessages") val chatMessageList: etalon.sports.ru.feed.TeaserPayload<Any>? = null
) {
    data class Settings(
        @SerializedName("formation") val formation: Formation? = null,
        @SerializedName("seasons") val seasons: List<Season>? = null
    )

    data class Formation(@SerializedName("tournament") val tournament: Tournament? = null)

    data class Tournament(@SerializedName("id") val id: String? = null)

    data class Season(@SerializedName("score") val score: Score? = null)

    data class Score(@SerializedName("seasonId") val seasonId: String? = null)
}
