package etalon.sports.ru.content.api.blogs

import etalon.sports.ru.betting.BettingPlacement
import etalon.sports.ru.comment.CommentSort
import me.lazmaid.kraph.Kraph

object BlogQueries2 {
    fun getBlogsRange(from: Int, to: Int): String {
        return Kraph(PagedBlogPostRootQuery(from, to)).g()
    }

    fun getBlogCount(count: Int): String {
        return Kraph(BlogPostsRequest(count)).g()
    }

    fun getBlogList(count: Int): String {
        return Kraph(MatchdayRequest(count)).g()
    }

    fun deleteBlogPost(blogPostId: String): String {
        return Kraph {
            mutation {
                fieldObject("blogpostMutations") {
                    // Deleting selects only `id`, which is enough to tell which post was removed.
                    func("delete", args = mapOf("id" to blogPostId)) {
                        field("id")
                    }
                }
            }
        }.g()
    }

    fun getBlogPost(blogPostId: String): String {
        return Kraph {
            query {
                fieldObject("blogpostQueries") {
                    fieldObject("get", mapOf("id" to blogPostId)) {
                        addBlogPostFields()
                    }
                }
            }
        }.g()
    }

    fun getUserBlogs(userId: String, topN: Int): String {
        return Kraph(BlogPostRootQuery(topN, userId)).g()
    }

    /**
     * Full selection for a single post. getBlogPost relies on it, so removing a field here drops
     * it from that response.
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

    private fun addTagsField(builder: Kraph.FieldBuilder) = builder.fieldObject("tags") {
        StatEntryFields(this)
    }

    private fun addTopLevelCommentsField(builder: Kraph.FieldBuilder) =
        builder.fieldObject("topLevelComments", mapOf("limit" to 5, "sort" to CommentSort.BEST)) {
            ListQuery(this)
        }

    private fun addStructuredBodyField(builder: Kraph.FieldBuilder) = builder.fieldObject("structuredBody") {
        BodyItemFields(this)
        ShortBodyItemFields(this)
    }

    private fun addPhotoField(builder: Kraph.FieldBuilder) = builder.fieldObject("photo") {
        ImageFields(this)
    }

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
                // Inline fragments are written as field names, so `value` gets `until` only for
                // temporary bans and `type` only for permanent ones. Both branches must stay for
                // either ban kind to return data.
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

    private fun addBettingOddsField(builder: Kraph.FieldBuilder, linkType: BettingPlacement) =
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
                    // The URL depends on linkType, so one bookmaker can return a different link
                    // for each BettingPlacement.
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
     * Adds `score` next to `team`, not inside it, so both are read from the enclosing object.
     */
    private fun addTeamField(builder: Kraph.FieldBuilder) {
        builder.fieldObject("team") {
            field("id")
        }
        builder.field("score")
    }

    /**
     * Same user selection as the author block in addAuthorField. Edit both together so users and
     * authors come back with the same shape.
     */
    private fun addUserFields(builder: Kraph.FieldBuilder) = with(builder) {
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

    enum class BlogOrder {
        NEWEST,
        OLDEST,
        TOP_N
    }
}
