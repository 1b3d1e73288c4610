/*
 * Builds GraphQL query text with the Kraph DSL for news feeds, single news items, tag feeds, tag
 * lookups and poll votes. Each public build function assembles a selection tree and returns it as
 * a string through toGraphQueryString; nothing is sent from here. Trees are built in two styles:
 * inline Kraph lambdas, and small function objects implementing (Kraph) -> Unit or (FieldBuilder)
 * -> Unit that are passed down as builder arguments, each adding one nesting level and delegating
 * to the next. Every query that returns full news items ends in the shared addNewsFields
 * selection, so a field added there reaches all of them. Each call builds a fresh Kraph tree, and
 * no builder keeps state between calls.
 */
package etalon.sports.ru.content.api.news

import etalon.sports.ru.betting.BettingPlacement
import etalon.sports.ru.comment.CommentSort
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.content.enums.EntityType
import java.io.Serializable
import me.lazmaid.kraph.Kraph
import me.lazmaid.kraph.Kraph.FieldBuilder

/**
 * Holds only builders. The FieldBuilder extensions declared here are member extensions of this
 * object, so the nested selection classes and objects below can call them, such as addNewsFields,
 * without qualification.
 */
object NewsQuery {

    /**
     * The whole shape of the vote request comes from VotePollRequest, which receives the poll and
     * option ids. This function only renders it to a string.
     */
    fun buildPollVoteQuery(
        pollId: String,
        optionId: String
    ): String {
        return Kraph(VotePollRequest(pollId, optionId)).toGraphQueryString()
    }

    /**
     * Renders query { feed { newsList: topNews(input: {pageSize, ctime?}) { list { news fields }
     * pageInfo { endCursor hasNextPage } } } }. A null ctime leaves the key out. For example,
     * (null, 20) gives input {pageSize: 20}, while (123, 20) gives {pageSize: 20, ctime: "123"}.
     */
    fun buildNewsFeedQuery(
        ctime: Long?,
        pageSize: Int
    ): String {
        // The map is typed Any so the Int page size and the String form of ctime can share it.
        val variables = hashMapOf<String, Any>(
            "pageSize" to pageSize
        )
        // ctime is put in as its decimal string, not as a number. When there is no ctime the key
        // is absent rather than mapped to null.
        ctime?.let { variables["ctime"] = it.toString() }
        return Kraph {
            query {
                fieldObject("feed") {
                    // The alias before the colon names the result key. The response therefore sits
                    // under newsList, as it does for the feed, latestNews, editorialTop,
                    // individual and footballNews builders in this object; the tag feed uses
                    // tagNewsList instead.
                    func("newsList: topNews", "input", variables) {
                        fieldObject("list") { addNewsFields() }
                        addPageInfoFields()
                    }
                }
            }
        }.toGraphQueryString()
    }

    /**
     * Fetches one item through the news field with the id as a direct argument, not wrapped in an
     * input object. It selects the same fields as the feeds.
     */
    fun buildNewsByIdQuery(id: String): String {
        return Kraph {
            query {
                fieldObject("news", mapOf("id" to id)) {
                    addNewsFields()
                }
            }
        }.toGraphQueryString()
    }

    /**
     * includePhoto is passed on as withMatchdayWidgets, so it only decides whether
     * addMatchdayWidgets runs at the query root. The item photo is selected in every case by
     * addNewsFields.
     */
    fun buildNewsPreviewQuery(
        includePhoto: Boolean,
        pageSize: Int,
        page: Int
    ): String {
        // FeedQuery renders feed { newsList: feed(input: {count, page}) { list pageInfo } }
        // through PagedInputFields. For pageSize 20 and page 2 the input is {count: 20, page: 2}.
        return Kraph(
            FeedQuery(withMatchdayWidgets = includePhoto, count = pageSize, page = page)
        ).toGraphQueryString()
    }

    /**
     * Uses the same pageSize and optional ctime variables as buildNewsFeedQuery, plus
     * contentExperimentGroup. The map goes unchanged to newsList: latestNews, and the experiment
     * group enum value is put into it as is.
     */
    fun buildExperimentFeedQuery(
        includePhoto: Boolean,
        ctime: Long?,
        pageSize: Int,
        experimentGroup: RemoteConfigManager.ExperimentGroup
    ): String {
        val variables = hashMapOf<String, Any>(
            "pageSize" to pageSize,
            "contentExperimentGroup" to experimentGroup
        )
        ctime?.let { variables["ctime"] = it.toString() }
        return Kraph(
            LatestNewsQuery(withMatchdayWidgets = includePhoto, input = variables)
        ).toGraphQueryString()
    }

    /**
     * Calls editorialTop with count and page. Unlike the topNews and latestNews feeds, its list is
     * selected without pageInfo, so the response carries no endCursor or hasNextPage.
     */
    fun buildNewsSummaryQuery(
        includePhoto: Boolean,
        pageSize: Int,
        page: Int
    ): String {
        return Kraph(
            EditorialTopQuery(withMatchdayWidgets = includePhoto, count = pageSize, page = page)
        ).toGraphQueryString()
    }

    /**
     * Same shape as buildNewsSummaryQuery, including the missing pageInfo, but against the
     * individual operation.
     */
    fun buildNewsDetailQuery(
        includePhoto: Boolean,
        pageSize: Int,
        page: Int
    ): String {
        return Kraph(
            IndividualQuery(withMatchdayWidgets = includePhoto, count = pageSize, page = page)
        ).toGraphQueryString()
    }

    /**
     * authorId becomes the after value inside queryMetaArgs {pagination: {first: 20, after}}. It
     * is sent to tagQueries.fetchDocumentsByTag along with the tag id, the EntityType source and
     * the experiment group. A null or empty authorId leaves after out.
     */
    fun buildTagNewsQuery(
        tagId: String,
        authorId: String?,
        tagSource: EntityType,
        experimentGroup: RemoteConfigManager.ExperimentGroup
    ): String {
        return Kraph(
            NewsPageQuery(after = authorId, id = tagId, tagIdType = tagSource, group = experimentGroup)
        ).toGraphQueryString()
    }

    /**
     * Applies the same first-20 and after rule as buildTagNewsQuery, but the request goes to
     * feed.tagsFeed under the alias tagNewsList, with multiApp taken from expanded and no
     * experiment group. Because the defaulted authorId comes before the required tagSource, a
     * caller that skips authorId must pass tagSource by name.
     */
    fun buildTagFeedQuery(
        tagId: String,
        authorId: String? = null,
        tagSource: EntityType,
        expanded: Boolean = true
    ): String {
        return Kraph(
            FeedQuery2(after = authorId, id = tagId, tagIdType = tagSource, multiApp = expanded)
        ).toGraphQueryString()
    }

    /**
     * Adds two sibling fields at whatever level it is called on. stat_team, for a fixed team id,
     * selects tournaments, seasons and matches through TeamQuery. chatMessages takes limit 1 and
     * chatId matchday. The query-root builders call it after feed, so the widgets come back beside
     * the feed in one response.
     */
    fun FieldBuilder.addMatchdayWidgets() {
        // The same team id literal is repeated as the idTeam filter in SeasonListSelection; keep
        // the two in step.
        fieldObject("stat_team", mapOf("id" to "borussia_dortmund")) {
            // TeamQuery is an object implementing (FieldBuilder) -> Unit, so this invokes it on
            // the stat_team builder.
            TeamQuery(this)
        }
        fieldObject("chatMessages", mapOf("limit" to 1, "chatId" to "matchday"), MessageListSelection)
    }

    /**
     * Builds the same pageSize and optional ctime input as buildNewsFeedQuery, for example
     * {pageSize: 20, ctime: "123"}, but hands it to FeedQuerySelection. That class requests
     * footballNews, not topNews.
     */
    fun buildTopNewsQuery(
        ctime: Long?,
        pageSize: Int
    ): String {
        val variables = hashMapOf<String, Any>(
            "pageSize" to pageSize
        )
        ctime?.let { variables["ctime"] = it.toString() }
        return Kraph { FeedQuerySelection(variables).build(this) }.toGraphQueryString()
    }

    /**
     * Looks up a tag through fetchDocumentsByTag with a one-document page. It selects only that
     * document's news id and sends no experiment group.
     */
    fun buildTagInfoQuery(
        tagId: String,
        tagSource: EntityType
    ): String {
        return Kraph { TagQuerySelection(tagId, tagSource).build(this) }.toGraphQueryString()
    }

    // Selects every field of a single news item.
    /**
     * Input of the plain feed: the page is asked for by count and page number.
     */
    private class PagedInputFields(private val count: Int, private val page: Int) : (FieldBuilder) -> Unit {
        /**
         * Serves as the builder of the feed field in FeedQueryBody. It renders newsList:
         * feed(input: {count, page}) with a list of full news items and pageInfo. For count 10 and
         * page 3 the input is {count: 10, page: 3}.
         */
        override operator fun invoke(query: FieldBuilder) {
            query.func("newsList: feed", "input", mapOf("count" to count, "page" to page)) {
                fieldObject("list") { addNewsFields() }
                addPageInfoFields()
            }
        }
    }

    /**
     * The single selection for a news item, shared by every feed, the single-item query and both
     * tag queries. The nested objects (structured description and body, author profile, photo,
     * tags and the first comments) each come from their own helper below, and the remaining fields
     * are scalars requested by name.
     */
    fun FieldBuilder.addNewsFields() {
        field("id")
        field("title")
        addStructuredDescription()
        field("published")
        field("source")
        field("author")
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

    /**
     * Puts endCursor and hasNextPage under pageInfo through PageInfoSelection, the same object the
     * tag feed's ConnectionSelection uses.
     */
    private fun FieldBuilder.addPageInfoFields() {
        fieldObject("pageInfo") { PageInfoSelection(this) }
    }

    /**
     * Used for both sides of a match. The team object comes from NewsSelections.teamSelection, and
     * that side's score sits beside team, not inside it.
     */
    private fun FieldBuilder.addTeamFields() {
        fieldObject("team") { NewsSelections.teamSelection(this) }
        field("score")
    }

    /**
     * Wraps the author fields in authorProfile. Chat message users reuse this through
     * MessageUserSelection, so a change here alters both the news author and the chat user
     * selection.
     */
    private fun FieldBuilder.addAuthorDetails() {
        fieldObject("authorProfile") { addAuthorFields() }
    }

    /**
     * The avatar selects only its main field through MainFieldSelection, and roles use
     * IdFieldSelection.
     */
    private fun FieldBuilder.addAuthorFields() {
        field("id")
        field("name")
        fieldObject("avatar") { MainFieldSelection.build(this) }
        fieldObject("roles", builder = IdFieldSelection)
    }

    /**
     * Selects the h, x and a values under hxa and the bookmaker with its match widget. betLinkType
     * is sent as the linkType argument of the widget url. MatchSelection is the only caller in
     * this object and passes BettingPlacement.TEASER.
     */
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
                    // Only this url takes an argument; the logo url just above has none.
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

    /**
     * The photo takes url, width and height from ImageSelection.
     */
    private fun FieldBuilder.addPhoto() {
        fieldObject("photo") { ImageSelection.build(this) }
    }

    /**
     * The full body uses BodyBlockSelection, which covers eleven block types. The description
     * below uses the shorter BodyBlockShortSelection.
     */
    private fun FieldBuilder.addStructuredBody() {
        fieldObject("structuredBody") { BodyBlockSelection.build(this) }
    }

    private fun FieldBuilder.addStructuredDescription() {
        fieldObject("structuredDescription") { BodyBlockShortSelection.build(this) }
    }

    /**
     * Each tag is selected through StatSelection: id, title and a typed object.
     */
    private fun FieldBuilder.addTags() {
        fieldObject("tags") { StatSelection.build(this) }
    }

    /**
     * Each news item fetches at most 5 top-level comments sorted by CommentSort.BEST, with the
     * per-comment fields coming from NewsListSelection. Because addNewsFields is shared, raising
     * the limit enlarges every feed response.
     */
    private fun FieldBuilder.addTopLevelComments() {
        fieldObject(
            "topLevelComments",
            mapOf("limit" to 5, "sort" to CommentSort.BEST),
            NewsListSelection
        )
    }

    // From NewsQuery.kt


    class TaggedDocumentsQuery(
        private val id: String,
        private val queryMetaArgs: HashMap<String, HashMap<String, Any>>,
        private val source: EntityType,
        private val contentExperimentGroup: RemoteConfigManager.ExperimentGroup
    ) : (Kraph) -> Unit {

        /**
         * Root builder for the tag documents query. It opens query and delegates the body to
         * TaggedDocumentsQueryBody with the same four values.
         */
        override operator fun invoke(query: Kraph) {
            buildTaggedDocumentsQuery(query)
        }

        private fun buildTaggedDocumentsQuery(query: Kraph) {
            query.query(builder = TaggedDocumentsQueryBody(id, queryMetaArgs, source, contentExperimentGroup))
        }

        /**
         * NewsPageQuery reaches this class directly, skipping TaggedDocumentsQuery. It renders
         * tagQueries { fetchDocumentsByTag(id, queryMetaArgs, source, contentExperimentGroup) {
         * list { type value { ... on News { news fields } } } pageInfo { endCursor hasNextPage } }
         * }.
         */
        class TaggedDocumentsQueryBody(
            private val id: String,
            private val queryMetaArgs: HashMap<String, HashMap<String, Any>>,
            private val source: EntityType,
            private val contentExperimentGroup: RemoteConfigManager.ExperimentGroup
        ) : (FieldBuilder) -> Unit {

            override operator fun invoke(query: FieldBuilder) {
                buildTaggedDocumentsQueryBody(query)
            }

            private fun buildTaggedDocumentsQueryBody(query: FieldBuilder) {
                query.fieldObject(
                    "tagQueries",
                    builder = FetchDocumentsByTagField(
                        id,
                        queryMetaArgs,
                        source,
                        contentExperimentGroup
                    )
                )
            }

            private class FetchDocumentsByTagField(
                private val id: String,
                private val queryMetaArgs: HashMap<String, HashMap<String, Any>>,
                private val source: EntityType,
                private val contentExperimentGroup: RemoteConfigManager.ExperimentGroup
            ) : (FieldBuilder) -> Unit {

                override operator fun invoke(query: FieldBuilder) {
                    buildFetchDocumentsByTagField(query)
                }

                private fun buildFetchDocumentsByTagField(query: FieldBuilder) {
                    // Unlike the feed builders, these are plain field arguments of
                    // fetchDocumentsByTag, not wrapped in an input object. queryMetaArgs is a
                    // nested map such as {pagination: {first: 20, after: "abc"}}.
                    query.fieldObject(
                        "fetchDocumentsByTag",
                        mapOf(
                            "id" to id,
                            "queryMetaArgs" to queryMetaArgs,
                            "source" to source,
                            "contentExperimentGroup" to contentExperimentGroup
                        ),
                        DocumentListField
                    )
                }

                private object DocumentListField : (FieldBuilder) -> Unit {

                    override operator fun invoke(query: FieldBuilder) {
                        buildDocumentListField(query)
                    }

                    private fun buildDocumentListField(query: FieldBuilder) {

                        // list and pageInfo are siblings directly under fetchDocumentsByTag.
                        query.fieldObject(
                            "list",
                            builder = DocumentNodeFields
                        )

                        query.fieldObject(
                            "pageInfo",
                            builder = PageInfoFields
                        )
                    }

                    private object DocumentNodeFields : (FieldBuilder) -> Unit {

                        override operator fun invoke(query: FieldBuilder) {
                            buildDocumentNodeFields(query)
                        }

                        private fun buildDocumentNodeFields(query: FieldBuilder) {
                            // type is selected beside value. An entry that is not News still
                            // returns its type, while its value has no fields, because the only
                            // fragment targets News.
                            query.field("type")

                            query.fieldObject(
                                "value",
                                builder = NewsFragmentField
                            )
                        }

                        private object NewsFragmentField : (FieldBuilder) -> Unit  {

                            override operator fun invoke(query: FieldBuilder) {
                                buildNewsFragmentField(query)
                            }

                            // Inline fragment selecting only documents of type News
                            private fun buildNewsFragmentField(query: FieldBuilder) {

                                query.fieldObject(
                                    "... on News",
                                    builder = NewsValueFields
                                )
                            }

                            private object NewsValueFields : (FieldBuilder) -> Unit {

                                override operator fun invoke(query: FieldBuilder) {
                                    buildNewsValueFields(query)
                                }

                                private fun buildNewsValueFields(query: FieldBuilder) {
                                    // The News fragment gets exactly the fields the feeds request,
                                    // so both tag queries follow any change to addNewsFields.
                                    query.addNewsFields()
                                }
                            }
                        }
                    }

                    private object PageInfoFields : (FieldBuilder) -> Unit {

                        override operator fun invoke(query: FieldBuilder) {
                            buildPageInfoFields(query)
                        }

                        private fun buildPageInfoFields(query: FieldBuilder) {
                            // These are the same two fields PageInfoSelection selects for the
                            // feeds and the tag feed.
                            query.field("endCursor")
                            query.field("hasNextPage")
                        }
                    }
                }
            }
        }
    }

    /**
     * Root builder for buildNewsPreviewQuery. It produces query { feed { newsList: feed(...) } }
     * and, when withMatchdayWidgets is true, adds the matchday widgets at root level.
     */
    private class FeedQuery(
        private val withMatchdayWidgets: Boolean,
        private val count: Int,
        private val page: Int
    ) : (Kraph) -> Unit {

        override operator fun invoke(query: Kraph) {
            buildFeedQuery(query)
        }

        private fun buildFeedQuery(query: Kraph) {
            query.query(builder = FeedQueryBody(withMatchdayWidgets, count, page))
        }

        private class FeedQueryBody(
            private val withMatchdayWidgets: Boolean,
            private val count: Int,
            private val page: Int
        ) : (FieldBuilder) -> Unit {

            override operator fun invoke(query: FieldBuilder) {
                buildFeedQueryBody(query)
            }

            private fun buildFeedQueryBody(query: FieldBuilder) {

                query.fieldObject(
                    "feed",
                    builder = PagedInputFields(count, page)
                )

                // query is the root selection here, so the widgets become top-level fields beside
                // feed, not children of it.
                if (withMatchdayWidgets) {
                    query.addMatchdayWidgets()
                }
            }
        }
    }

    /**
     * Root builder for buildExperimentFeedQuery. The input map is passed unchanged to newsList:
     * latestNews, so every key the caller put in, such as pageSize, contentExperimentGroup and an
     * optional ctime, becomes an input field. The map is only read, never written.
     */
    private class LatestNewsQuery(
        private val withMatchdayWidgets: Boolean,
        private val input: HashMap<String, out Any>
    ) : (Kraph) -> Unit {

        override operator fun invoke(query: Kraph) {
            buildLatestNewsQuery(query)
        }

        private fun buildLatestNewsQuery(query: Kraph) {
            query.query(builder = LatestNewsQueryBody(withMatchdayWidgets, input))
        }

        private class LatestNewsQueryBody(
            private val withMatchdayWidgets: Boolean,
            private val input: HashMap<String, out Any>
        ) : (FieldBuilder) -> Unit {

            override operator fun invoke(query: FieldBuilder) {
                buildLatestNewsQueryBody(query)
            }

            private fun buildLatestNewsQueryBody(query: FieldBuilder) {

                query.fieldObject(
                    "feed",
                    builder = LatestNewsInputField(input)
                )

                if (withMatchdayWidgets) {
                    query.addMatchdayWidgets()
                }
            }

            private class LatestNewsInputField(
                private val input: HashMap<String, out Any>
            ) : (FieldBuilder) -> Unit {

                override operator fun invoke(query: FieldBuilder) {
                    buildLatestNewsInputField(query)
                }

                private fun buildLatestNewsInputField(query: FieldBuilder) {

                    // The caller's map becomes the single input argument, so adding a key to it
                    // adds an input field with no change here.
                    query.func(
                        "newsList: latestNews",
                        "input",
                        input,
                        LatestNewsListField
                    )
                }

                private object LatestNewsListField : (FieldBuilder) -> Unit {

                    override operator fun invoke(query: FieldBuilder) {
                        buildLatestNewsListField(query)
                    }

                    private fun buildLatestNewsListField(query: FieldBuilder) {

                        query.fieldObject(
                            "list",
                            builder = LatestNewsItemFields
                        )

                        // Unlike the editorialTop and individual lists, latestNews also selects
                        // pageInfo.
                        query.addPageInfoFields()
                    }

                    private object LatestNewsItemFields : (FieldBuilder) -> Unit {

                        override operator fun invoke(query: FieldBuilder) {
                            buildLatestNewsItemFields(query)
                        }

                        private fun buildLatestNewsItemFields(query: FieldBuilder) {
                            query.addNewsFields()
                        }
                    }
                }
            }
        }
    }

    /**
     * Root builder for buildNewsSummaryQuery. It has the same root structure as FeedQuery, but the
     * feed field calls newsList: editorialTop and selects only list.
     */
    private class EditorialTopQuery(
        private val withMatchdayWidgets: Boolean,
        private val count: Int,
        private val page: Int
    ) : (Kraph) -> Unit {

        override operator fun invoke(query: Kraph) {
            buildEditorialTopQuery(query)
        }

        private fun buildEditorialTopQuery(query: Kraph) {
            query.query(builder = EditorialTopQueryBody(withMatchdayWidgets, count, page))
        }

        private class EditorialTopQueryBody(
            private val withMatchdayWidgets: Boolean,
            private val count: Int,
            private val page: Int
        ) : (FieldBuilder) -> Unit {

            override operator fun invoke(query: FieldBuilder) {
                buildEditorialTopQueryBody(query)
            }

            private fun buildEditorialTopQueryBody(query: FieldBuilder) {

                query.fieldObject(
                    "feed",
                    builder = EditorialTopInputField(count, page)
                )

                if (withMatchdayWidgets) {
                    query.addMatchdayWidgets()
                }
            }

            private class EditorialTopInputField(
                private val count: Int,
                private val page: Int
            ) : (FieldBuilder) -> Unit {

                override operator fun invoke(query: FieldBuilder) {
                    buildEditorialTopInputField(query)
                }

                private fun buildEditorialTopInputField(query: FieldBuilder) {

                    // count and page are wrapped into the input argument; for example, count 10
                    // and page 3 give input {count: 10, page: 3}.
                    query.func(
                        "newsList: editorialTop",
                        "input",
                        mapOf("count" to count, "page" to page),
                        EditorialTopListField
                    )
                }

                private object EditorialTopListField : (FieldBuilder) -> Unit {

                    override operator fun invoke(query: FieldBuilder) {
                        buildEditorialTopListField(query)
                    }

                    private fun buildEditorialTopListField(query: FieldBuilder) {

                        query.fieldObject(
                            "list",
                            builder = EditorialTopItemFields
                        )
                    }

                    private object EditorialTopItemFields : (FieldBuilder) -> Unit {

                        override operator fun invoke(query: FieldBuilder) {
                            buildEditorialTopItemFields(query)
                        }

                        private fun buildEditorialTopItemFields(query: FieldBuilder) {
                            query.addNewsFields()
                        }
                    }
                }
            }
        }
    }

    /**
     * Root builder for buildNewsDetailQuery. It matches EditorialTopQuery except for the operation
     * name individual, and it also selects no pageInfo.
     */
    private class IndividualQuery(
        private val withMatchdayWidgets: Boolean,
        private val count: Int,
        private val page: Int
    ) : (Kraph) -> Unit {

        override operator fun invoke(query: Kraph) {
            buildIndividualQuery(query)
        }

        private fun buildIndividualQuery(query: Kraph) {
            query.query(builder = IndividualQueryBody(withMatchdayWidgets, count, page))
        }

        private class IndividualQueryBody(
            private val withMatchdayWidgets: Boolean,
            private val count: Int,
            private val page: Int
        ) : (FieldBuilder) -> Unit {

            override operator fun invoke(query: FieldBuilder) {
                buildIndividualQueryBody(query)
            }

            private fun buildIndividualQueryBody(query: FieldBuilder) {

                query.fieldObject(
                    "feed",
                    builder = IndividualInputField(count, page)
                )

                if (withMatchdayWidgets) {
                    query.addMatchdayWidgets()
                }
            }

            private class IndividualInputField(
                private val count: Int,
                private val page: Int
            ) : (FieldBuilder) -> Unit {

                override operator fun invoke(query: FieldBuilder) {
                    buildIndividualInputField(query)
                }

                private fun buildIndividualInputField(query: FieldBuilder) {

                    query.func(
                        "newsList: individual",
                        "input",
                        mapOf("count" to count, "page" to page),
                        IndividualListField
                    )
                }

                private object IndividualListField : (FieldBuilder) -> Unit {

                    override operator fun invoke(query: FieldBuilder) {
                        buildIndividualListField(query)
                    }

                    private fun buildIndividualListField(query: FieldBuilder) {

                        query.fieldObject(
                            "list",
                            builder = IndividualItemFields
                        )
                    }

                    private object IndividualItemFields : (FieldBuilder) -> Unit {

                        override operator fun invoke(query: FieldBuilder) {
                            buildIndividualItemFields(query)
                        }

                        private fun buildIndividualItemFields(query: FieldBuilder) {
                            query.addNewsFields()
                        }
                    }
                }
            }
        }
    }

    // From NewsQuery.2.kt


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
        /**
         * Builds queryMetaArgs as {pagination: {first: 20}} and adds after only when it is
         * non-null and non-empty. after null or "" gives {first: 20}, while after "abc" gives
         * {first: 20, after: "abc"}. The page size of 20 is fixed here.
         */
        override fun invoke(root: Kraph) {
            // apply returns the same map, so the cursor is stored before that map is wrapped under
            // pagination.
            val query = FeedQueryBody(id, hashMapOf("pagination" to hashMapOf<String, Any>(
                    "first" to 20).apply { after?.let { if (it.isNotEmpty()) { put("after", it) } } }), tagIdType, multiApp)
            root.query(builder = query)
        }
    }

    class FeedQueryBody(private val id: String, private val queryMetaArgs: HashMap<String, HashMap<String, Any>>,
                        private val tagIdType: EntityType,
                        private val multiApp: Boolean) : (FieldBuilder) -> Unit {
        override fun invoke(root: FieldBuilder) {
            // mapOf infers Map<String, Serializable> here, which TagsFeedQuery requires. String,
            // HashMap and Boolean are Serializable, so EntityType must be as well for this to
            // compile.
            val input = mapOf("id" to id, "queryMetaArgs" to queryMetaArgs,
                    "tagIdType" to tagIdType,
                    "multiApp" to multiApp)
            root.fieldObject("feed", builder = TagsFeedQuery(input))
        }
    }

    class TagsFeedQuery(private val input: Map<String, Serializable>) : (FieldBuilder) -> Unit {
        override fun invoke(root: FieldBuilder) {
            // Renders tagNewsList: tagsFeed(input: {id, queryMetaArgs, tagIdType, multiApp}) and
            // hands its object to ConnectionSelection.
            root.func("tagNewsList: tagsFeed", "input", input, ConnectionSelection)
        }
    }

    object ConnectionSelection : (FieldBuilder) -> Unit {
        override fun invoke(root: FieldBuilder) {
            // Entries in list select only value, not type as in fetchDocumentsByTag. pageInfo uses
            // the shared PageInfoSelection.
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
            // The field name is the literal inline-fragment text, so the rendered query contains
            // ... on News { ... } and only News values get fields.
            root.fieldObject("... on News", builder = NewsSelection)
        }
    }

    object NewsSelection : (FieldBuilder) -> Unit {
        override fun invoke(root: FieldBuilder) {
            root.addNewsFields()
        }
    }

    /**
     * Also used by addPageInfoFields, so the feeds and the tag feed share these two page fields.
     */
    object PageInfoSelection : (FieldBuilder) -> Unit {
        override fun invoke(root: FieldBuilder) {
            root.field("endCursor")
            root.field("hasNextPage")
        }
    }

    /**
     * Selection for stat_team in addMatchdayWidgets. It takes the team id and its home
     * tournament's current season id. For each current tournament it takes the current season with
     * the matches filtered to the fixed team id.
     */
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
            // The idTeam filter repeats the team id literal given to stat_team in
            // addMatchdayWidgets.
            root.fieldObject("matches", mapOf("idTeam" to "borussia_dortmund"), MatchSelection)
        }
    }

    /**
     * One match: its live state (currentMinute, status), the scheduled stamp, both sides with
     * their scores, the season with its tournament name, and betting odds.
     */
    object MatchSelection : (FieldBuilder) -> Unit {
        override fun invoke(root: FieldBuilder) {
            root.field("id")
            root.field("currentMinute")
            root.field("status")
            root.field("scheduledAtStamp")
            root.fieldObject("home", builder = HomeTeamSelection)
            root.fieldObject("away", builder = AwayTeamSelection)
            root.fieldObject("season", builder = SeasonSelection)
            // TEASER ends up as the linkType argument of the bookmaker widget url.
            root.addBettingOdds(BettingPlacement.TEASER)
        }
    }

    /**
     * Home and away select identical fields through addTeamFields: the team plus its score.
     */
    object HomeTeamSelection : (FieldBuilder) -> Unit {
        override fun invoke(root: FieldBuilder) {
            root.addTeamFields()
        }
    }

    object AwayTeamSelection : (FieldBuilder) -> Unit {
        override fun invoke(root: FieldBuilder) {
            root.addTeamFields()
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

    /**
     * Builder for chatMessages in addMatchdayWidgets, where it is paired with limit 1 and chatId
     * matchday.
     */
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
            // The chat user reuses addAuthorDetails, so it comes back under authorProfile with the
            // same fields as a news author.
            root.addAuthorDetails()
        }
    }

    /**
     * Builds the same {first: 20, after?} pagination as FeedQuery2. It then places
     * TaggedDocumentsQueryBody at the query root, which yields tagQueries.fetchDocumentsByTag with
     * the experiment group instead of feed.tagsFeed.
     */
    class NewsPageQuery(private val after: String?, private val id: String, private val tagIdType: EntityType, private val group: RemoteConfigManager.ExperimentGroup) : (Kraph) -> Unit {
        override fun invoke(root: Kraph) {
            val arguments: HashMap<String, Any> = hashMapOf("first" to 20)
            after?.let {
                // An empty cursor is treated like null, so the request asks for the first page.
                if (it.isNotEmpty()) {
                    // after is a val, so it is smart-cast to String here.
                    arguments["after"] = after
                }
            }
            val query = TaggedDocumentsQuery.TaggedDocumentsQueryBody(id, hashMapOf("pagination" to arguments), tagIdType, group)
            root.query(builder = query)
        }
    }

    /**
     * Full news fields for the footballNews list in FeedQuerySelection, the same as NewsSelection.
     */
    object NestedSelection : (FieldBuilder) -> Unit {
        override fun invoke(root: FieldBuilder) {
            root.addNewsFields()
        }
    }

    // From NewsQuery.3.kt

  class FeedQuerySelection(private val input: HashMap<String, Any>) {

    /**
     * Renders query { feed { newsList: footballNews(input: {...}) { list { news fields } pageInfo
     * { endCursor hasNextPage } } } }, with the caller's map passed through unchanged as input.
     */
    fun build(schema: Kraph) {
      schema.query {
        fieldObject("feed") {
          func("newsList: footballNews", "input", input) {
            fieldObject("list", builder = NestedSelection)
            addPageInfoFields()
          }
        }
      }
    }
  }

  class TagQuerySelection(private val id: String, private val source: EntityType) {
    /**
     * Unlike TaggedDocumentsQueryBody, the arguments here carry no contentExperimentGroup. The
     * result selects neither type nor pageInfo, only the id of each News document.
     */
    fun build(schema: Kraph) {
      // Only the first document of the tag is requested
      val queryMetaArgs = mapOf("pagination" to mapOf("first" to 1))
      schema.query {
        fieldObject("tagQueries") {
          fieldObject(
            "fetchDocumentsByTag",
            mapOf("id" to id, "queryMetaArgs" to queryMetaArgs, "source" to source)
          ) {
            fieldObject("list") {
              fieldObject("value") {
                fieldObject("... on News") {
                  field("id")
                }
              }
            }
          }
        }
      }
    }
  }

  object ByCursorSelection {
    fun build(fieldObject: Kraph.FieldBuilder) {
      fieldObject.fieldObject("byCursor") {
        field("endCursor")
        field("hasNextPage")
      }
    }
  }


  object ImageSelection {
    fun build(fieldObject: Kraph.FieldBuilder) {
      fieldObject.field("url")
      fieldObject.field("width")
      fieldObject.field("height")
    }
  }

  /**
   * Each body block gives type and raw, then a value narrowed by inline fragments for eleven block
   * types, each with its selection from NewsSelections. A block whose type has no fragment here
   * still returns type and raw but nothing under value.
   */
  object BodyBlockSelection {
    fun build(fieldObject: Kraph.FieldBuilder) {
      fieldObject.field("type")
      fieldObject.field("raw")
      fieldObject.fieldObject("value") {
        fieldObject("... on Poll", builder = NewsSelections.pollSelection)
        fieldObject("... on BodyAd", builder = NewsSelections.sizeSelection)
        fieldObject("... on BodyList", builder = NewsSelections.listSelection)
        fieldObject("... on BodyParagraph", builder = NewsSelections.elementsBlockSelection)
        fieldObject("... on BodySubtitle", builder = NewsSelections.headerSelection)
        fieldObject("... on BodyImage", builder = NewsSelections.imageCaptionSelection)
        fieldObject("... on BodyTwitter", builder = NewsSelections.linkUrlSelection)
        fieldObject("... on BodyInstagram", builder = NewsSelections.urlSelection)
        fieldObject("... on BodyIframe", builder = NewsSelections.mediaSizeSelection)
        fieldObject("... on BodyYoutube", builder = NewsSelections.imageSelection)
        fieldObject("... on BodyLinkedImage", builder = NewsSelections.linkWithImageSelection)
      }
    }
  }

  /**
   * Description blocks match only Poll, BodyList and BodyParagraph. Other block types return type
   * and raw with an empty value.
   */
  object BodyBlockShortSelection {
    fun build(fieldObject: Kraph.FieldBuilder) {
      fieldObject.field("type")
      fieldObject.field("raw")
      fieldObject.fieldObject("value") {
        fieldObject("... on Poll", builder = NewsSelections.pollSelection)
        fieldObject("... on BodyList", builder = NewsSelections.listSelection)
        fieldObject("... on BodyParagraph", builder = NewsSelections.elementsBlockSelection)
      }
    }
  }

  /**
   * Each tag gives id, title and an object whose value is narrowed to statPlayer, statTeam or
   * statTournament. The fragment type names are emitted exactly as written, lowercase first letter
   * included.
   */
  object StatSelection {
    fun build(fieldObject: Kraph.FieldBuilder) {
      fieldObject.field("id")
      fieldObject.field("title")
      fieldObject.fieldObject("object") {
        field("type")
        fieldObject("value") {
          fieldObject("... on statPlayer", builder = NewsSelections.authorSelection)
          fieldObject("... on statTeam", builder = NewsSelections.teamSelection)
          fieldObject("... on statTournament", builder = NewsSelections.competitorSelection)
        }
      }
    }
  }

  /**
   * Selects only main and is used for the author avatar in addAuthorFields.
   */
  object MainFieldSelection {
    fun build(fieldObject: Kraph.FieldBuilder) {
      fieldObject.field("main")
    }
  }

  object MainFieldSelectionB {
    fun build(fieldObject: Kraph.FieldBuilder) {
      fieldObject.field("main")
    }
  }

  object PointsDiffSelection {
    fun build(fieldObject: Kraph.FieldBuilder) {
      fieldObject.field("pointsDiff")
    }
  }
}
