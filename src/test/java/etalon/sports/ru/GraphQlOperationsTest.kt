/*
 * Exercises generated Apollo operations without a network. It composes request bodies and checks
 * their operation name, document, variables and operation id. It also parses hand-written JSON
 * answers through the operations' own parse methods or OperationResponseParser. The answers carry
 * __typename on their objects, and the generated parsers read it to fill fragment and inline
 * branches. One helper builds the match event subscription answer for two tests, with only the
 * event type varied.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.response.OperationResponseParser
import com.google.gson.JsonParser
import etalon.sports.ru.type.CommentOrder
import etalon.sports.ru.type.MatchEventType
import etalon.sports.ru.type.ObjectClass
import etalon.sports.ru.type.TeamSide
import okio.Buffer
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The GraphQL layer: request bodies the app sends and the answers of the shape the backend sends. */
class GraphQlOperationsTest {

    @Test
    fun requestBodyCarriesNameDocumentAndOnlyDefinedVariables() {
        // Only sort and limit are set among the optional inputs; any input left at its default
        // must not appear in the variables object.
        val query = GetCommentListQuery(ObjectClass.NEWS, "42", sort = Input.optional(CommentOrder.BEST), limit = Input.optional(20))
        // composeRequestBody returns the body's bytes, which are decoded as UTF-8 and parsed with
        // Gson so that each field can be checked.
        val body = JsonParser.parseString(query.composeRequestBody().utf8()).asJsonObject

        assertEquals("GetCommentList", body["operationName"].asString)
        assertEquals(query.queryDocument(), body["query"].asString)
        assertTrue(body["query"].asString.contains("fragment CommentListFragment on CommentList"))
        val variables = body["variables"].asJsonObject
        assertEquals(setOf("objectClass", "objectId", "sort", "limit"), variables.keySet())
        // Enum variables are written as their names, and limit as a JSON number.
        assertEquals("NEWS", variables["objectClass"].asString)
        assertEquals("BEST", variables["sort"].asString)
        assertEquals(20, variables["limit"].asInt)
        // The server may key on the id: it is the sha256 of the document sent.
        assertEquals(query.queryDocument().encodeUtf8().sha256().hex(), query.operationId())
    }

    @Test
    fun operationsWrittenHereSendTheFragmentDefinitionsTheySpread() {
        val document = ChatroomQuery("r1").queryDocument()

        // The document starts with the operation and must also contain a definition for each
        // fragment listed, since a GraphQL document cannot spread a fragment it does not define.
        assertTrue(document.startsWith("query Chatroom(\$chatId: ID!) { chatroom(id: \$chatId) {"))
        listOf("ChatroomFragment on Chatroom", "ChatMessageFragment on ChatMessage", "UserFragment on User")
            .forEach { assertTrue(it, document.contains("fragment $it")) }
        // The id is the sha256 hex of this exact document text, so any edit to the document string
        // changes the id.
        assertEquals(document.encodeUtf8().sha256().hex(), ChatroomQuery("r1").operationId())
        assertTrue(UpdateUserMutation("u1", etalon.sports.ru.type.UserProfileInput()).queryDocument()
            .contains("fragment UserAuthFragment on User"))
    }

    @Test
    fun queryAnswerParsesThroughTheRuntimeParser() {
        // A minimal answer: the away side is present with a null team, and the title and season
        // carry one field each.
        val json = """{"data":{"stat_match":{"__typename":"statMatch","id":"m7","status":"LIVE",
            "title":{"__typename":"statMatchTitle","text":"Bundesliga, round 12"},
            "home":{"__typename":"statTeamMatch","team":{"__typename":"statTeam","id":"t1","name":"Dortmund"}},
            "away":{"__typename":"statTeamMatch","team":null},"season":{"__typename":"statSeason","id":"s9"}}}}"""
        val query = MatchStatusQuery(Input.optional("m7"))
        // Goes through the runtime parser with the query's field mapper and no custom scalar
        // adapters registered.
        val response = OperationResponseParser(query, query.responseFieldMapper(), ScalarTypeAdapters(emptyMap()))
            .parse(Buffer().writeUtf8(json))

        // The fields are reached through the query's fragment, and the JSON keys home and away
        // come out there as homeTeam and awayTeam.
        val match = response.data!!.statMatch!!.fragments.matchStatusFragment
        assertEquals("m7", match.id)
        assertEquals("LIVE", match.status)
        assertEquals("Bundesliga, round 12", match.title.text)
        assertEquals("Dortmund", match.homeTeam?.team?.name)
        // A null team inside a present away side parses to null and does not fail the parse.
        assertNull(match.awayTeam?.team)
        assertEquals("s9", match.season?.id)
    }

    @Test
    fun commentPageParsesWithAuthorsParentAndReplyThread() {
        // One user object, reused by the comment and its reply, with nested location, country and
        // picture objects and with null banned and bio.
        val user = """{"__typename":"User","id":"u1","name":"Kai","avatar":{"__typename":"Avatar","main":"kai.png"},
            "roles":[{"__typename":"Role","ID":"user"}],"daysRegistered":40,"banned":null,"bio":null,
            "rating":{"__typename":"UserRating","rating":"12","position":"7"},
            "location":{"__typename":"UserLocation","city":"Dortmund","country":{"__typename":"statCountry","name":"Germany",
              "code":"DE","iso2":"de","actual":true,"picture":{"__typename":"statPic","main":"de.png","metaInfo":null}}}}"""
        // The reply points back to c1 through both parentComment and threadId, and its reaction is
        // NONE.
        val reply = """{"__typename":"Comment","id":"c2","objectId":"n9","objectClass":"NEWS","ctime":"1700000100","text":"Agreed",
            "likesCount":1,"user":$user,"parentComment":{"__typename":"Comment","id":"c1"},"threadId":"c1","userReaction":"NONE",
            "isEdited":false,"isDeleted":false}"""
        // The top comment's parentObject is typed NewsMin, which fills the asNewsMin branch. Its
        // childThread holds the reply with a null pageInfo, while the page itself has a cursor and
        // hasNextPage.
        val json = """{"data":{"comments":{"__typename":"CommentList","list":[{"__typename":"Comment","id":"c1","objectId":"n9",
            "objectClass":"NEWS","ctime":"1700000000","text":"What a match","likesCount":3,
            "parentObject":{"__typename":"NewsMin","id":"n9","title":"Derby day"},"user":$user,"userReaction":"LIKE",
            "isEdited":false,"isDeleted":false,"threadCommentsCount":1,"threadId":null,"parentComment":null,
            "childThread":{"__typename":"CommentList","list":[$reply],"pageInfo":null}}],
            "pageInfo":{"__typename":"PaginationByCursor","endCursor":"c1","hasNextPage":true}}}}"""
        // parse on the operation reads the whole body, and the page is reached through
        // CommentListFragment.
        val page = GetCommentListQuery(ObjectClass.NEWS, "n9").parse(json.encodeUtf8()).data!!.comments!!.fragments.commentListFragment

        val comment = page.list!!.single().fragments.commentFragment
        assertEquals("What a match", comment.text)
        assertEquals("Derby day", comment.parentObject?.asNewsMin?.title)
        assertEquals(etalon.sports.ru.type.ReactionType.LIKE, comment.userReaction)
        val author = comment.user.fragments.userFragment
        // The country code is reached through four fragment levels, each read null-safe.
        assertEquals("de", author.location?.fragments?.userLocationFragment?.country?.fragments?.countryFragment?.iso2)
        // The reply is read through the child list's own fragments, not through CommentFragment.
        val replyRead = comment.childThread!!.fragments.childCommentListFragment.list!!.single()!!.fragments.childCommentFragment
        assertEquals("c1", replyRead.parentComment?.id)
        assertEquals(etalon.sports.ru.type.ReactionType.NONE, replyRead.userReaction)
        assertEquals(true, page.pageInfo?.fragments?.commentListPageInfo?.hasNextPage)
    }

    @Test
    fun matchSummaryParsesHeaderHeadToHeadEventsAndSides() {
        // One side object is reused as the home side of the match, of the last meeting and of the
        // round's other match; away is null in each of them.
        val side = """{"__typename":"statTeamMatch","score":2,"penaltyScore":0,"team":{"__typename":"statTeam","id":"t1",
            "name":"Dortmund","logo":{"__typename":"statPic","main":"bvb.png"},"kit":{"__typename":"statPic","main":"kit.png"},
            "lastFive":null},"stat":{"__typename":"statTeamMatchStat","shotsOnTarget":6,"shotsOffTarget":4,"ballPossession":58}}"""
        // chatMessages and stat_season are present but empty; only stat_match is checked.
        val json = """{"data":{"chatMessages":{"__typename":"ChatMessageList","list":[]},"stat_season":[],
            "stat_match":{"__typename":"statMatch","id":"m7","status":"LIVE","currentMinute":"67",
              "venue":{"__typename":"statVenue","name":"Signal Iduna Park"},
              "referees":[{"__typename":"statReferee","name":"F. Zwayer","type":"MAIN"}],
              "season":{"__typename":"statSeason","tournament":{"__typename":"statTournament","id":"bl","name":"Bundesliga"}},
              "totalStat":{"__typename":"statVersus","stat":{"__typename":"statVersusStat","matches":10,"win":6,"draw":2,"loss":2}},
              "lastMatches":{"__typename":"statVersus","matches":[{"__typename":"statMatch","home":$side,"away":null,
                "season":{"__typename":"statSeason","tournament":{"__typename":"statTournament","name":"DFB-Pokal"}}}]},
              "scheduledAtStamp":1700000000,
              "events":[{"__typename":"statTimelineEvent","id":"e1","type":"YELLOW_CARD","unix_time":1700001000,
                "value":{"__typename":"statYellowCard","matchTime":30,"team":"AWAY","player":null}}],
              "home":$side,"away":null,"tournamentRound":{"__typename":"statTournamentRound","number":12},
              "tourMatches":[{"__typename":"statMatch","id":"m8","status":"ENDED","scheduledAtStamp":1699990000,"home":$side,"away":null}],
              "bettingOdds":[]}}}"""
        val query = MatchSummaryQuery(Input.optional("m7"), Input.optional(1), "chat7", Input.absent(), Input.absent(), "s1",
            etalon.sports.ru.type.BookmakerLinkType.MATCH_PAGE)
        val match = query.parse(json.encodeUtf8()).data!!.stat_match!!.fragments.matchSummaryMainMatch

        assertEquals("Signal Iduna Park", match.venue?.name)
        assertEquals("MAIN", match.referees?.single()?.type)
        assertEquals("Bundesliga", match.season.tournament.name)
        assertEquals(6, match.totalStat?.stat?.win)
        assertEquals("DFB-Pokal", match.lastMatches?.matches?.single()?.season?.tournament?.name)
        assertEquals(MatchEventType.YELLOW_CARD, match.events?.single()?.type)
        // The value's __typename is statYellowCard, so asStatYellowCard carries matchTime 30.
        assertEquals(30, match.events?.single()?.value?.asStatYellowCard?.matchTime)
        // Possession is read through the side's summary fragment and comes from the shared side
        // object.
        assertEquals(58, match.home?.fragments?.statTeamMatchSummaryFragment?.stat?.ballPossession)
        assertEquals(12, match.tournamentRound?.number)
        assertEquals("m8", match.tourMatches?.single()?.id)
    }

    @Test
    fun mutationAnswerParsesIntoTheChatroomFragment() {
        // The payload sits under chatroomMutations.createChat.chatroom, and the room's message
        // list is empty.
        val json = """{"data":{"chatroomMutations":{"__typename":"ChatroomMutations","createChat":{"__typename":"CreateChatPayload",
            "chatroom":{"__typename":"Chatroom","id":"r1","title":"Fans","pin":true,
            "messages":{"__typename":"ChatMessageList","list":[]}}}}}}"""
        val mutation = CreateChatroomMutation("Fans")
        val room = mutation.parse(json.encodeUtf8()).data!!.chatroomMutations!!.createChat!!.chatroom!!.fragments.chatroomFragment

        assertEquals("r1", room.id)
        assertEquals("Fans", room.title)
        assertTrue(room.pin)
        assertEquals(emptyList<Any>(), room.messages?.list)
        // The title must go out in the variables object, under the name title.
        val title = JsonParser.parseString(mutation.composeRequestBody().utf8()).asJsonObject["variables"].asJsonObject["title"]
        assertEquals("Fans", title.asString)
    }

    @Test
    fun subscriptionPayloadPicksTheValueBranchByTypename() {
        // Parses the helper's fixed event with SCORE_CHANGE as its type string.
        val event = parseMatchEvent("SCORE_CHANGE")

        assertEquals("e1", event.id)
        assertEquals(MatchEventType.SCORE_CHANGE, event.type)
        assertEquals(TeamSide.HOME, event.team)
        val value = event.value!!
        // With __typename statScoreChange only the asStatScoreChange branch is filled, so the
        // other branches stay null, and the JSON null assist reads as null.
        assertEquals(67, value.asStatScoreChange?.matchTime)
        assertEquals("Reus", value.asStatScoreChange?.goalScorer?.fragments?.statPlayerFragment?.lastName)
        assertNull(value.asStatScoreChange?.assist)
        assertNull(value.asStatYellowCard)
        assertNull(value.asStatCornerKick)
    }

    /**
     * "SOMETHING_NEW" matches no MatchEventType value, so parsing maps it to UNKNOWN__ and does
     * not throw.
     */
    @Test
    fun unknownEventTypeReadsAsUnknown() {
        // MatchRepository drops events whose type is UNKNOWN__.
        assertEquals(MatchEventType.UNKNOWN__, parseMatchEvent("SOMETHING_NEW").type)
    }

    @Test
    fun serverErrorsComeBackWithoutData() {
        // An answer with null data and one error that carries an extensions code.
        val json = """{"data":null,"errors":[{"message":"Unauthenticated","extensions":{"code":"UNAUTHENTICATED"}}]}"""
        val response = CurrentUserAuthorizedQuery().parse(json.encodeUtf8())

        assertTrue(response.hasErrors())
        assertEquals("Unauthenticated", response.errors!!.single().message)
        assertNull(response.data)
        // A response parsed from raw bytes here is not marked as coming from the cache.
        assertFalse(response.isFromCache)
    }

    /**
     * Builds a subscription answer around one event whose value is typed statScoreChange. Only the
     * event's type string changes between calls.
     */
    private fun parseMatchEvent(type: String): etalon.sports.ru.fragment.MatchEventFragment.Event {
        val json = """{"data":{"matchEvent":{"__typename":"statMatchTimelineEvent",
            "match":{"__typename":"statMatch","id":"m7"},
            "event":{"__typename":"statTimelineEvent","id":"e1","unix_time":1700000000,"type":"$type","team":"HOME",
              "value":{"__typename":"statScoreChange","period":2,"matchTime":67,"team":"HOME",
                "goalScorer":{"__typename":"statPlayer","id":"p11","firstName":"Marco","lastName":"Reus",
                  "avatar":{"__typename":"statPic","main":"reus.png"},"careers":null},
                "assist":null}}}}}"""
        // The inputs only construct the subscription, and matchEvent is read without a null check
        // because this answer always contains it.
        val subscription = MatchEventSubscription(Input.optional(listOf("m7")), Input.optional(listOf("score_change")))
        return subscription.parse(json.encodeUtf8()).data!!.matchEvent.fragments.matchEventFragment.event
    }
}
