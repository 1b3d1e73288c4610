/*
 * Builds GraphQL query and mutation strings for blog posts with the Kraph DSL. Each selection set
 * is a function object that takes a FieldBuilder and adds fields to it. Nesting happens by passing
 * one such object as the builder argument of fieldObject or func on its parent. MatchdayRequest
 * and BlogPostsRequest wrap these selections in a root query and are handed to the Kraph
 * constructor. The public functions each build a new Kraph, turn it into text with
 * toGraphQueryString and share no state, so they can be called in any order.
 */
package etalon.sports.ru.content.api.blogs

import etalon.sports.ru.betting.BettingPlacement
import etalon.sports.ru.comment.CommentSort
import etalon.sports.ru.comment.api.CommentFields
import me.lazmaid.kraph.Kraph
import me.lazmaid.kraph.Kraph.FieldBuilder

object BlogQueries2 {

    /**
     * Root of a combined query in which one request asks for a page of the current user's posts,
     * one team's stats and the latest chat message. The page argument is passed down unchanged to
     * MatchdayQuery.
     */
    internal class MatchdayRequest(
        val page: Int
    ) : (Kraph) -> Unit {

        internal class MatchdayQuery(
            val page: Int
        ) : (FieldBuilder) -> Unit {

            /**
             * Selects list { chatId text user { id } } for the chatMessages field.
             */
            internal object ChatMessageListFields : (FieldBuilder) -> Unit {

                internal object ChatMessageFields : (FieldBuilder) -> Unit {

                    internal object TournamentSelection : (FieldBuilder) -> Unit {
                        override fun invoke(receiver: FieldBuilder) {
                            receiver.field("id")
                        }

                    }

                    override fun invoke(receiver: FieldBuilder) {
                        receiver.field("chatId")
                        receiver.field("text")
                        // The user object is filled by TournamentSelection, so only its id is
                        // requested.
                        receiver.fieldObject("user", null, TournamentSelection)
                    }
                }

                override fun invoke(receiver: FieldBuilder) {
                    receiver.fieldObject("list", null, ChatMessageFields)
                }
            }

            override fun invoke(receiver: FieldBuilder) {
                // Reuses the post list selection from BlogPostsRequest, so both requests ask for
                // the same page shape: currentPage = page, 20 posts, newest first.
                receiver.fieldObject("blogpostQueries", null, BlogPostsRequest.BlogPostsQuery.CurrentUserBlogPostsFields(page))
                // The team id and the chat arguments are fixed literals, so page is the only value
                // that changes between calls.
                receiver.fieldObject("stat_team", mapOf("id" to "borussia_dortmund"), TeamFields)
                // limit 1 requests a single message from the chat whose id is matchday.
                receiver.fieldObject("chatMessages", mapOf("limit" to 1, "chatId" to "matchday"), ChatMessageListFields)
            }

        }

        override fun invoke(receiver: Kraph) {
            // The null name produces an anonymous query operation.
            receiver.query(null, MatchdayQuery(page))
        }

    }

    /**
     * Root query for one page of the current user's posts. The page value passes through
     * BlogPostsQuery into CurrentUserBlogPostsFields without change.
     */
    internal class BlogPostsRequest(
        val page: Int
    ) : (Kraph) -> Unit {

        internal class BlogPostsQuery(
            val page: Int
        ) : (FieldBuilder) -> Unit {

            internal class CurrentUserBlogPostsFields(
                val page: Int
            ) : (FieldBuilder) -> Unit {

                internal object BlogPostListFields : (FieldBuilder) -> Unit {

                    internal object BlogPostFields : (FieldBuilder) -> Unit {
                        override fun invoke(receiver: FieldBuilder) {
                            receiver.addBlogPostFields()
                        }

                    }

                    override fun invoke(receiver: FieldBuilder) {
                        receiver.fieldObject("list", null, BlogPostFields)
                    }
                }

                override fun invoke(receiver: FieldBuilder): Unit = with(receiver) {
                    // currentPage takes the caller's page and pageSize is fixed at 20, so callers
                    // step through posts 20 at a time. The sort is always NEWEST.
                    func("currentUserBlogPostList", null, mapOf(
                        "pagination" to mapOf("currentPage" to page, "pageSize" to 20),
                        "sort" to BlogOrder.NEWEST
                    ), BlogPostListFields)
                }

            }

            override fun invoke(receiver: FieldBuilder) {
                receiver.fieldObject("blogpostQueries", null, CurrentUserBlogPostsFields(page))
            }

        }

        override fun invoke(receiver: Kraph) {
            receiver.query(null, BlogPostsQuery(page))
        }

    }

    /**
     * Comment list selection. Each item gets the shared CommentFields selection, then threadId,
     * then the parent comment field, and they are printed in that order.
     */
    internal object CommentListFields : (FieldBuilder) -> Unit {

        internal object CommentItemFields : (FieldBuilder) -> Unit {
            override fun invoke(receiver: FieldBuilder) {
                with(CommentFields) { receiver.addCommentFields() }
                receiver.field("threadId")
                with(CommentFields) { receiver.addParentCommentField() }
            }

        }

        override fun invoke(receiver: FieldBuilder) {
            receiver.fieldObject("list", null, CommentItemFields)
        }
    }


    /**
     * Image selection: the main image plus metaInfo { width height }.
     */
    internal object ImageFields : (FieldBuilder) -> Unit {

        internal object SizeFields : (FieldBuilder) -> Unit {
            override fun invoke(receiver: FieldBuilder) {
                receiver.field("width")
                receiver.field("height")
            }
        }

        override fun invoke(receiver: FieldBuilder) {
            receiver.field("main")
            receiver.fieldObject("metaInfo", null, SizeFields)
        }
    }


    /**
     * Full body block selection: type, raw, and a value union that covers every block kind listed
     * in BodyValueUnion.
     */
    internal object BodyItemFields : (FieldBuilder) -> Unit {
        // One inline fragment per body block type
        internal object BodyValueUnion : (FieldBuilder) -> Unit {
            /**
             * Each name that starts with "... on" is printed as written, which makes it a GraphQL
             * inline fragment. Its subselection comes from the matching selector on BlogQueries,
             * and each block type is paired with its selector only here.
             */
            override fun invoke(receiver: FieldBuilder): Unit = with(receiver) {
                fieldObject("... on Poll", null, BlogQueries.pollSelector)
                fieldObject("... on BodyAd", null, BlogQueries.sizeSelector)
                fieldObject("... on BodyList", null, BlogQueries.listSelector)
                fieldObject("... on BodyParagraph", null, BlogQueries.paragraphSelector)
                fieldObject("... on BodySubtitle", null, BlogQueries.headerSelector)
                fieldObject("... on BodyImage", null, BlogQueries.imageWithTextSelector)
                fieldObject("... on BodyTwitter", null, BlogQueries.linkSelector)
                fieldObject("... on BodyInstagram", null, BlogQueries.urlSelector)
                fieldObject("... on BodyIframe", null, BlogQueries.imageSelector)
                fieldObject("... on BodyYoutube", null, BlogQueries.thumbnailSelector)
                fieldObject("... on BodyLinkedImage", null, BlogQueries.linkImageSelector)
            }

        }

        override fun invoke(receiver: FieldBuilder) {
            receiver.field("type")
            receiver.field("raw")
            receiver.fieldObject("value", null, BodyValueUnion)
        }
    }

    /**
     * Same shape as BodyItemFields, but the value union covers only Poll, BodyList and
     * BodyParagraph. It is used for structuredDescription and is also applied inside
     * structuredBody.
     */
    internal object ShortBodyItemFields : (FieldBuilder) -> Unit {
        internal object BodyValueSubsetUnion : (FieldBuilder) -> Unit {
            override fun invoke(receiver: FieldBuilder): Unit = with(receiver) {
                fieldObject("... on Poll", null, BlogQueries.pollSelector)
                fieldObject("... on BodyList", null, BlogQueries.listSelector)
                fieldObject("... on BodyParagraph", null, BlogQueries.paragraphSelector)
            }
        }

        override fun invoke(receiver: FieldBuilder) {
            receiver.field("type")
            receiver.field("raw")
            receiver.fieldObject("value", null, BodyValueSubsetUnion)
        }
    }

    /**
     * Tag selection: id, title and object { type value }. The value is resolved through three
     * inline fragments, one each for player, team and tournament stats.
     */
    internal object StatEntryFields : (FieldBuilder) -> Unit {
        internal object StatValueFields : (FieldBuilder) -> Unit {
            internal object StatValueUnion : (FieldBuilder) -> Unit {
                override fun invoke(receiver: FieldBuilder): Unit = with(receiver) {
                    fieldObject("... on statPlayer", null, BlogQueries.authorSelector)
                    fieldObject("... on statTeam", null, BlogQueries.teamSelector)
                    fieldObject("... on statTournament", null, BlogQueries.clubSelector)
                }

            }

            override fun invoke(receiver: FieldBuilder) {
                receiver.field("type")
                receiver.fieldObject("value", null, StatValueUnion)
            }
        }

        override fun invoke(receiver: FieldBuilder) {
            receiver.field("id")
            receiver.field("title")
            receiver.fieldObject("object", null, StatValueFields)
        }
    }

    /**
     * Selection for the stat_team field in the matchday query: id, name, the main logo and kit
     * images, and lastFive.pointsDiff.
     */
    internal object TeamFields : (FieldBuilder) -> Unit {

        internal object LogoFields : (FieldBuilder) -> Unit {
            override fun invoke(receiver: FieldBuilder) {
                receiver.field("main")
            }
        }

        internal object KitFields : (FieldBuilder) -> Unit {
            override fun invoke(receiver: FieldBuilder) {
                receiver.field("main")
            }
        }

        internal object LastFiveFields : (FieldBuilder) -> Unit {
            override fun invoke(receiver: FieldBuilder) {
                receiver.field("pointsDiff")
            }
        }

        override fun invoke(receiver: FieldBuilder) {
            receiver.field("id")
            receiver.field("name")
            receiver.fieldObject("logo", null, LogoFields)
            receiver.fieldObject("kit", null, KitFields)
            receiver.fieldObject("lastFive", null, LastFiveFields)
        }
    }

    // From BlogQueries2.2.kt

    fun getBlogsRange(from: Int, to: Int): String {
        // from and to are handed to PagedBlogPostRootQuery unchanged. The string comes from
        // toGraphQueryString on a new Kraph.
        return Kraph(PagedBlogPostRootQuery(from, to)).toGraphQueryString()
    }

    /**
     * count is passed as the page argument, so it becomes currentPage in a list of 20 posts per
     * page.
     */
    fun getBlogCount(count: Int): String {
        return Kraph(BlogPostsRequest(count)).toGraphQueryString()
    }

    /**
     * Uses the same page mapping as getBlogCount, but inside the combined matchday query that also
     * asks for team stats and one chat message.
     */
    fun getBlogList(count: Int): String {
        return Kraph(MatchdayRequest(count)).toGraphQueryString()
    }

    /**
     * Builds mutation { blogpostMutations { delete(id: ...) { id } } }, which selects only id from
     * the result.
     */
    fun deleteBlogPost(blogPostId: String): String {
        return Kraph {
            mutation {
                fieldObject("blogpostMutations") {
                    func("delete", args = mapOf("id" to blogPostId)) {
                        field("id")
                    }
                }
            }
        }.toGraphQueryString()
    }

    /**
     * Builds query { blogpostQueries { get(id: ...) { ... } } } with the same post selection that
     * the list queries use.
     */
    fun getBlogPost(blogPostId: String): String {
        return Kraph {
            query {
                fieldObject("blogpostQueries") {
                    fieldObject("get", mapOf("id" to blogPostId)) {
                        addBlogPostFields()
                    }
                }
            }
        }.toGraphQueryString()
    }

    /**
     * topN and userId are passed to BlogPostRootQuery in that order.
     */
    fun getUserBlogs(userId: String, topN: Int): String {
        return Kraph(BlogPostRootQuery(topN, userId)).toGraphQueryString()
    }

    /**
     * Shared selection for one post. Fields appear in the output in call order, and each helper
     * adds one nested object (description, author, photo, tags, body or comments) to this same
     * builder.
     */
    fun Kraph.FieldBuilder.addBlogPostFields() {
        field("id")
        field("title")
        addStructuredDescriptionField(this)
        field("publicationTime")
        addAuthorField(this)
        addPhotoField(this)
        addTagsField(this)
        addStructuredBodyField(this)
        addTopLevelCommentsField(this)
        field("commentsCount")
        field("likesCount")
        field("userReaction")
        field("url")
        field("status")
    }

    /**
     * Each tag is selected with StatEntryFields.
     */
    private fun addTagsField(builder: Kraph.FieldBuilder) = builder.fieldObject("tags") {
        StatEntryFields(this)
    }

    private fun addTopLevelCommentsField(builder: Kraph.FieldBuilder) =
        builder.fieldObject("topLevelComments", mapOf("limit" to 5, "sort" to CommentSort.BEST)) {
            ListQuery(this)
        }

    /**
     * Both body selections are applied one after the other to the same structuredBody builder.
     */
    private fun addStructuredBodyField(builder: Kraph.FieldBuilder) = builder.fieldObject("structuredBody") {
        BodyItemFields(this)
        ShortBodyItemFields(this)
    }

    private fun addPhotoField(builder: Kraph.FieldBuilder) = builder.fieldObject("photo") {
        ImageFields(this)
    }

    /**
     * Author selection: id, name, roles, avatar main image and ban state. The ban value uses
     * inline fragments, so a temporary ban yields until and a permanent ban yields type.
     */
    private fun addAuthorField(builder: Kraph.FieldBuilder) = builder.fieldObject("author") {
        field("id")
        field("name")
        fieldObject("roles") {
            field("ID")
        }
        field("avatar") {
            field("main")
        }
        fieldObject("banned") {
            field("type")
            fieldObject("value") {
                field("... on TemporaryUserBan") {
                    field("until")
                }
                field("... on PermanentUserBan") {
                    field("type")
                }
            }
        }
    }

    private fun addStructuredDescriptionField(builder: Kraph.FieldBuilder) = builder.fieldObject("structuredDescription") {
        ShortBodyItemFields(this)
    }

    /**
     * linkType is sent as the argument of the bookmaker widget's url field. hxa selects the h, x
     * and a fields, and the widget logo carries url, width and height.
     */
    fun addBettingOddsField(builder: Kraph.FieldBuilder, linkType: BettingPlacement) =
        builder.fieldObject("bettingOdds") {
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
                    field("url", mapOf("linkType" to linkType))
                    field("bonusButton")
                    field("bonusButtonText")
                    field("bonusNoOddsText")
                    field("primaryColor")
                    field("secondaryColor")
                }
            }
        }

    /**
     * Adds team { id } and a sibling score field directly to the caller's builder, without a
     * wrapping object.
     */
    fun addTeamField(builder: Kraph.FieldBuilder) {
        builder.fieldObject("team") {
            field("id")
        }
        builder.field("score")
    }

    /**
     * Selects the same user fields as addAuthorField, but with avatar placed before roles.
     */
    fun addUserFields(builder: Kraph.FieldBuilder) = with(builder) {
        field("id")
        field("name")
        field("avatar") {
            field("main")
        }
        fieldObject("roles") {
            field("ID")
        }
        fieldObject("banned") {
            field("type")
            fieldObject("value") {
                field("... on TemporaryUserBan") {
                    field("until")
                }
                field("... on PermanentUserBan") {
                    field("type")
                }
            }
        }
    }

    /**
     * Sort order values. Only NEWEST is used in this file, as the sort argument of
     * currentUserBlogPostList.
     */
    enum class BlogOrder {
        NEWEST,
        OLDEST,
        TOP_N
    }
}
