package etalon.sports.ru.content.api.news

import etalon.sports.ru.betting.BettingPlacement
import etalon.sports.ru.comment.CommentSort
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.content.enums.EntityType
import me.lazmaid.kraph.Kraph
import me.lazmaid.kraph.Kraph.FieldBuilder

object NewsQuery {

    fun buildPollVoteQuery(
        pollId: String,
        optionId: String
    ): String {
        return Kraph(VotePollRequest(pollId, optionId)).g()
    }

    fun buildNewsFeedQuery(
        ctime: Long?,
        pageSize: Int
    ): String {
        // The map must stay mutable so the optional ctime can be added after creation.
        val variables = hashMapOf<String, Any>(
            "pageSize" to pageSize
        )
        // ctime is only added when non-null, so a null ctime leaves the key out of the input
        // entirely rather than sending null. It goes out as a string, not a number, e.g.
        // 1700000000 becomes "1700000000".
        ctime?.let { variables["ctime"] = it.toString() }
        return Kraph {
            query {
                fieldObject("feed") {
                    // The "newsList: topNews" string is a GraphQL alias, so the response carries
                    // the topNews result under the key "newsList". Parsing code must read
                    // "newsList", not "topNews".
                    func("newsList: topNews", "input", variables) {
                        fieldObject("list") { addNewsFields() }
                        // pageInfo sits beside "list" inside topNews, not inside each item.
                        addPageInfoFields()
                    }
                }
            }
        }.g()
    }

    fun buildNewsByIdQuery(id: String): String {
        return Kraph {
            query {
                fieldObject("news", mapOf("id" to id)) {
                    addNewsFields()
                }
            }
        }.g()
    }

    fun buildNewsPreviewQuery(
        includePhoto: Boolean,
        pageSize: Int,
        page: Int
    ): String {
        return Kraph(
            FeedQuery(
                includePhoto = includePhoto,
                pageSize = pageSize,
                page = page
            )
        ).g()
    }

    fun buildExperimentFeedQuery(
        includePhoto: Boolean,
        ctime: Long?,
        pageSize: Int,
        experimentGroup: RemoteConfigManager.ExperimentGroup
    ): String {
        // The experiment group is passed as the value object itself; Kraph decides how it is
        // written into the query.
        val variables = hashMapOf<String, Any>(
            "pageSize" to pageSize,
            "contentExperimentGroup" to experimentGroup
        )
        // Same rule as the plain feed: the ctime key is present only when the caller passes one,
        // and its value is the decimal string of the Long.
        ctime?.let { variables["ctime"] = it.toString() }
        return Kraph(
            LatestNewsQuery(
                includePhoto = includePhoto,
                variables = variables
            )
        ).g()
    }

    fun buildNewsSummaryQuery(
        includePhoto: Boolean,
        pageSize: Int,
        page: Int
    ): String {
        return Kraph(
            EditorialTopQuery(
                includePhoto = includePhoto,
                pageSize = pageSize,
                page = page
            )
        ).g()
    }

    fun buildNewsDetailQuery(
        includePhoto: Boolean,
        pageSize: Int,
        page: Int
    ): String {
        return Kraph(
            IndividualQuery(
                includePhoto = includePhoto,
                pageSize = pageSize,
                page = page
            )
        ).g()
    }

    fun buildTagNewsQuery(
        tagId: String,
        authorId: String?,
        tagSource: EntityType,
        experimentGroup: RemoteConfigManager.ExperimentGroup
    ): String {
        return Kraph(
            NewsPageQuery(
                authorId = authorId,
                tagId = tagId,
                tagSource = tagSource,
                experimentGroup = experimentGroup
            )
        ).g()
    }

    fun buildTagFeedQuery(
        tagId: String,
        authorId: String? = null,
        tagSource: EntityType,
        expanded: Boolean = true
    ): String {
        return Kraph(
            FeedQuery2(
                authorId = authorId,
                tagId = tagId,
                tagSource = tagSource,
                expanded = expanded
            )
        ).g()
    }

    fun FieldBuilder.addMatchdayWidgets() {
        // This team id is fixed and does not depend on any argument.
        fieldObject("stat_team", mapOf("id" to "borussia_dortmund")) {
            addTeamFields()
        }
        // A limit of 1 asks the "matchday" chat for at most one message.
        fieldObject("chatMessages", mapOf("limit" to 1, "chatId" to "matchday"), ChatMessagesSelection)
    }

    fun buildTopNewsQuery(
        ctime: Long?,
        pageSize: Int
    ): String {
        val variables = hashMapOf<String, Any>(
            "pageSize" to pageSize
        )
        // A null ctime omits the key; otherwise the Long is sent as its string form.
        ctime?.let { variables["ctime"] = it.toString() }
        return Kraph(
            FeedQuerySelection(
                variables = variables
            )
        ).g()
    }

    fun buildTagInfoQuery(
        tagId: String,
        tagSource: EntityType
    ): String {
        return Kraph(
            TagQuerySelection(
                tagId = tagId,
                tagSource = tagSource
            )
        ).g()
    }

    // Selects every field of a single news item.
    fun FieldBuilder.addNewsFields() {
        field("id")
        field("title")
        addStructuredDescription()
        field("published")
        field("source")
        field("author")
        // The plain "author" field and the nested authorProfile object are both requested.
        addAuthorDetails()
        addPhoto()
        addTags()
        addStructuredBody()
        addTopLevelComments()
        field("commentsCount")
        field("likesCount")
        field("isLikedByUser")
        field("link")
        field("advertisement")
        field("url")
        field("isEditorial")
        field("isUGC")
        field("UGCType")
        field("userReaction")
    }

    private fun FieldBuilder.addPageInfoFields() {
        fieldObject("pageInfo") { PageInfoSelection(this) }
    }

    private fun FieldBuilder.addTeamFields() {
        fieldObject("team") { TeamSelection(this) }
        field("score")
    }

    private fun FieldBuilder.addAuthorDetails() {
        fieldObject("authorProfile") { addAuthorFields() }
    }

    private fun FieldBuilder.addAuthorFields() {
        field("id")
        field("name")
        field("avatar") { AvatarSelection(this) }
        fieldObject("roles") { RolesSelection(this) }
    }

    private fun FieldBuilder.addBettingOdds(betLinkType: BettingPlacement) {
        fieldObject("bettingOdds") {
            fieldObject("hxa") {
                field("h")
                field("x")
                field("a")
            }
            fieldObject("bookmaker") {
                field("id")
                fieldObject("matchWidget") {
                    fieldObject("logo") {
                        field("url")
                        field("width")
                        field("height")
                    }
                    field("url", mapOf("linkType" to betLinkType))
                    field("bonusButton")
                    field("bonusButtonText")
                    field("bonusNoOddsText")
                    field("primaryColor")
                    field("secondaryColor")
                }
            }
        }
    }

    private fun FieldBuilder.addPhoto() {
        fieldObject("photo") { PhotoSelection(this) }
    }

    private fun FieldBuilder.addStructuredBody() {
        fieldObject("structuredBody") { StructuredBodySelection(this) }
    }

    private fun FieldBuilder.addStructuredDescription() {
        fieldObject("structuredDescription") { StructuredDescriptionSelection(this) }
    }

    private fun FieldBuilder.addTags() {
        fieldObject("tags") { TagsSelection(this) }
    }

    private fun FieldBuilder.addTopLevelComments() {
        // Each news item carries at most 5 top-level comments, ordered by CommentSort.BEST.
        // commentsCount is a separate field and is not bounded by this limit.
        fieldObject(
            "topLevelComments",
            mapOf("limit" to 5, "sort" to CommentSort.BEST),
            TopLevelCommentsSelection
        )
    }
}
