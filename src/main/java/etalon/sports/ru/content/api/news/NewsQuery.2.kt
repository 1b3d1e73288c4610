package etalon.sports.ru.content.api.news

import etalon.sports.ru.betting.BettingPlacement
import etalon.sports.ru.config.Experiments
import etalon.sports.ru.content.enums.EntityType
import java.io.Serializable
import me.lazmaid.kraph.Kraph
import me.lazmaid.kraph.Kraph.FieldBuilder

@Suppress("UNUSED_PARAMETER")
class NewsQuery {

    /**
     GraphQL query:
     ```
     {
     feed {
     tagNewsList: tagsFeed(input: {
     id: $id,
     queryMetaArgs: {pagination: {first: 20, after: $after}},
     tagIdType: $tagIdType,
     multiApp: $multiApp
     }) {
     list {
     value {
     ... on News {
     ...
     }
     }
     }
     pageInfo {
     endCursor
     hasNextPage
     }
     }
     }
     }
     ```
     `after` is only sent when it is not empty.
     */
    class FeedQuery2(private val after: String?, private val id: String, private val tagIdType: EntityType,
                     private val multiApp: Boolean) : (Kraph) -> Unit {
        override fun invoke(root: Kraph) {
            // Page size is fixed at 20. `after` is added only when it is non-null and non-empty,
            // so an empty cursor asks for the first page just as null does.
            val query = FeedQueryBody(id, hashMapOf("pagination" to hashMapOf<String, Any>(
                    "first" to 20).apply { after?.let { if (it.isNotEmpty()) { put("after", it) } } }), tagIdType, multiApp)
            root.query(builder = query)
        }
    }

    class FeedQueryBody(private val id: String, private val queryMetaArgs: HashMap<String, HashMap<String, Any>>,
                        private val tagIdType: EntityType,
                        private val multiApp: Boolean) : (FieldBuilder) -> Unit {
        override fun invoke(root: FieldBuilder) {
            // FeedQuery requires Map<String, Serializable>. HashMap, the EntityType enum, String
            // and Boolean all qualify, so any value added here must be Serializable too.
            val input = mapOf("id" to id, "queryMetaArgs" to queryMetaArgs,
                    "tagIdType" to tagIdType,
                    "multiApp" to multiApp)
            root.fieldObject("feed", builder = FeedQuery(input))
        }
    }

    class FeedQuery(private val input: Map<String, Serializable>) : (FieldBuilder) -> Unit {
        override fun invoke(root: FieldBuilder) {
            // The response field is aliased, so the result appears under `tagNewsList` rather than
            // `tagsFeed`.
            root.func("tagNewsList: tagsFeed", "input", input, ConnectionSelection)
        }
    }

    object ConnectionSelection : (FieldBuilder) -> Unit {
        override fun invoke(root: FieldBuilder) {
            root.fieldObject("list", builder = ListSelection)
            root.fieldObject("pageInfo", builder = PageInfoSelection)
        }
    }

    object ListSelection : (FieldBuilder) -> Unit {
        override fun invoke(root: FieldBuilder) {
            root.fieldObject("value", builder = NewsFragment)
        }
    }

    object NewsFragment : (FieldBuilder) -> Unit {
        override fun invoke(root: FieldBuilder) {
            // This is an inline fragment: list values that are not News come back with no selected
            // fields.
            root.fieldObject("... on News", builder = NewsSelection)
        }
    }

    object NewsSelection : (FieldBuilder) -> Unit {
        override fun invoke(root: FieldBuilder) {
            addNewsFields(root)
        }
    }

    object PageInfoSelection : (FieldBuilder) -> Unit {
        override fun invoke(root: FieldBuilder) {
            // Pass endCursor back as `after` to fetch the next page; stop once hasNextPage is
            // false.
            root.field("endCursor")
            root.field("hasNextPage")
        }
    }

    object TeamQuery : (FieldBuilder) -> Unit {
        override fun invoke(root: FieldBuilder) {
            root.field("id")
            root.fieldObject("homeTournament", builder = HomeTournamentSelection)
            root.fieldObject("currentTournaments", builder = CurrentTournamentsSelection)
        }
    }

    object HomeTournamentSelection : (FieldBuilder) -> Unit {
        override fun invoke(root: FieldBuilder) {
            root.fieldObject("currentSeason", builder = CurrentSeasonSelection)
        }
    }

    object CurrentSeasonSelection : (FieldBuilder) -> Unit {
        override fun invoke(root: FieldBuilder) {
            root.field("id")
        }
    }

    object CurrentTournamentsSelection : (FieldBuilder) -> Unit {
        override fun invoke(root: FieldBuilder) {
            root.field("id")
            root.fieldObject("currentSeason", builder = SeasonListSelection)
        }
    }

    object SeasonListSelection : (FieldBuilder) -> Unit {
        override fun invoke(root: FieldBuilder) {
            root.field("id")
            // The team filter is a fixed literal and does not depend on any query input.
            root.fieldObject("matches", mapOf("idTeam" to "borussia_dortmund"), MatchSelection)
        }
    }

    object MatchSelection : (FieldBuilder) -> Unit {
        override fun invoke(root: FieldBuilder) {
            root.field("id")
            root.field("currentMinute")
            root.field("status")
            root.field("scheduledAtStamp")
            root.fieldObject("home", builder = HomeTeamSelection)
            root.fieldObject("away", builder = AwayTeamSelection)
            root.fieldObject("season", builder = SeasonSelection)
            // Odds are requested with the TEASER placement for every match in this selection.
            addBettingOdds(root, bestPlacement = BettingPlacement.TEASER)
        }
    }

    /**
     * Home and away use the same field set, so a change to addTeamFields affects both sides.
     */
    object HomeTeamSelection : (FieldBuilder) -> Unit {
        override fun invoke(root: FieldBuilder) {
            addTeamFields(root)
        }
    }

    object AwayTeamSelection : (FieldBuilder) -> Unit {
        override fun invoke(root: FieldBuilder) {
            addTeamFields(root)
        }
    }

    object SeasonSelection : (FieldBuilder) -> Unit {
        override fun invoke(root: FieldBuilder) {
            root.field("id")
            root.field("name")
            root.fieldObject("tournament", builder = TournamentSelection)
        }
    }

    object TournamentSelection : (FieldBuilder) -> Unit {
        override fun invoke(root: FieldBuilder) {
            root.field("name")
        }
    }

    object MessageListSelection : (FieldBuilder) -> Unit {
        override fun invoke(root: FieldBuilder) {
            root.fieldObject("list", builder = ChatMessageSelection)
        }
    }

    object ChatMessageSelection : (FieldBuilder) -> Unit {
        override fun invoke(root: FieldBuilder) {
            root.field("chatId")
            root.field("text")
            root.fieldObject("user", builder = MessageUserSelection)
        }
    }

    object MessageUserSelection : (FieldBuilder) -> Unit {
        override fun invoke(root: FieldBuilder) {
            addAuthorDetails(root)
        }
    }

    /**
     * Pagination follows the same rules as FeedQuery2: 20 items, with `after` only when non-empty.
     * The experiment group is passed to the body unchanged.
     */
    class NewsPageQuery(private val after: String?, private val id: String, private val tagIdType: EntityType, private val group: Experiments.ExperimentGroup) : (Kraph) -> Unit {
        override fun invoke(root: Kraph) {
            val arguments: HashMap<String, Any> = hashMapOf("first" to 20)
            after?.let {
                if (it.isNotEmpty()) {
                    // Inside the `let`, `after` is smart-cast to non-null, so it can be stored in
                    // a map of Any.
                    arguments["after"] = after
                }
            }
            val query = TaggedDocumentsQueryBody(id, hashMapOf("pagination" to arguments), tagIdType, group)
            root.query(builder = query)
        }
    }

    object NestedSelection : (FieldBuilder) -> Unit {
        override fun invoke(root: FieldBuilder) {
            addNewsFields(root)
        }
    }

    companion object {
        /**
         * `by lazy` uses synchronized initialisation by default, so concurrent first accesses
         * still see a single instance.
         */
        val instance: NewsQuery by lazy {
            NewsQuery()
        }
    }
}
