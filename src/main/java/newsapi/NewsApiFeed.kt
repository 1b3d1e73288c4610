package newsapi

import app.content.model.NewsEntity
import app.content.model.TagListEntity
import com.google.gson.annotations.SerializedName
import etalon.sports.ru.PageInfoNew

/**
 * The GraphQL data of the news requests (NewsQuery): a feed under the aliases "newsList" or
 * "tagNewsList", one article under "news", and the feed's meta (home tournament and seasons).
 */
data class NewsApiFeed(
    @SerializedName("feed") val feed: Feed? = null,
    @SerializedName("news") val news: NewsEntity? = null,
    /** The teaser's matches (stat_team's currentTournaments) and the matchday chat, when the query asks for them. */
    @SerializedName("stat_team") val matchesPayload: etalon.sports.ru.feed.TeaserPayload<etalon.sports.ru.match.api.TournamentSeason>? = null,
    @SerializedName("chatMessages") val chatMessageList: etalon.sports.ru.feed.TeaserPayload<Any>? = null
) {
    /** The club's home season and current seasons, read from stat_team when the query asks for it. */
    val meta: Meta?
        get() = matchesPayload?.let { team ->
            Meta(Tournament(team.homeTournament?.currentSeason?.id?.let(::Id)), team.items?.map { Item(it.currentSeason?.id?.let(::Id)) })
        }

    data class Feed(
        @SerializedName("newsList") val newsList: NewsList? = null,
        @SerializedName("tagNewsList") val tagNewsList: TagListEntity? = null
    )

    /** NewsQuery selects pageInfo { endCursor hasNextPage }: the feeds read it as a PageInfoNew. */
    data class NewsList(
        @SerializedName("list") val list: List<NewsEntity>? = null,
        @SerializedName("pageInfo") val byCursor: etalon.sports.ru.ByCursor? = null
    ) {
        val pageInfo get() = byCursor?.let(::PageInfoNew)
    }

    data class Meta(
        @SerializedName("tournament") val tournament: Tournament? = null,
        @SerializedName("items") val items: List<Item>? = null
    )

    data class Tournament(@SerializedName("info") val info: Id? = null)

    data class Item(@SerializedName("season") val season: Id? = null)

    data class Id(@SerializedName("id") val id: String)
}
