/*
 * Holds a blog post and exposes it as a ContentItem by routing its private fields to the
 * interface's description, comments, rating, comment count, reaction and lock flag. Of the
 * ContentItem members, only rating and reaction are writable, and both write straight into the
 * backing constructor properties.
 */
package app.content.model2

import etalon.sports.ru.ads.betting.CustomAdNativeModel
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.content.ContentItem
import etalon.sports.ru.content.enums.PublishStatus
import etalon.sports.ru.content.model.PhotoModel
import etalon.sports.ru.user.model.UserModel
import reaction.UserReaction

data class BlogModel(
    override val id: String,
    override val title: String,
    private val structuredDescription: List<BlockModel>,
    val published: Long = 0L,
    override val photo: PhotoModel? = null,
    val author: UserModel,
    val tags: List<TagModel> = emptyList(),
    val structuredBody: List<BlockModel> = emptyList(),
    private val topLevelCommentList: List<CommentModel> = emptyList(),
    private val commentsCount: Int = 0,
    private var likesCount: Int = 0,
    private var userReaction: UserReaction,
    override val url: String,
    val status: PublishStatus,
    private val isUnClickableContent: Boolean = false,
    var adComment: CustomAdNativeModel? = null,
) : ContentItem {

    /**
     * The structured description list is private and is exposed only through this read-only
     * property.
     */
    override val description: List<BlockModel>
        get() = structuredDescription

    override val comments: List<CommentModel>
        get() = topLevelCommentList

    /**
     * Setting rating overwrites likesCount, so equals, hashCode and copy all see the new count.
     */
    override var rating: Int
        get() = likesCount
        set(value) {
            likesCount = value
        }

    override val commentCount: Int
        get() = commentsCount

    /**
     * Setting reaction replaces userReaction, which is a data class property and so also counts in
     * equality.
     */
    override var reaction: UserReaction
        get() = userReaction
        set(value) {
            userReaction = value
        }

    /**
     * isLocked reports isUnClickableContent, which is false unless set at construction.
     */
    override val isLocked: Boolean
        get() = isUnClickableContent
}
