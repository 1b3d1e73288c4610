package app.content.model

import app.comment.CommentEntity
import app.user.entity.UserEntity
import com.google.gson.annotations.SerializedName
import reaction.UserReaction

/**
 * One news item as the GraphQL "news" selection (NewsQuery.addNewsFields) returns it and as
 * news_table stores it (NewsDaoImpl); [newsType] tells which feed cached it.
 */
data class NewsEntity(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("structuredDescription") val structuredDescription: ArrayList<BlockBodyEntity>? = null,
    @SerializedName("published") val published: Long = 0L,
    @SerializedName("source") val source: String? = null,
    @SerializedName("photo") val photo: PhotoEntity? = null,
    @SerializedName("author") val author: String? = null,
    @SerializedName("authorProfile") val profile: UserEntity? = null,
    @SerializedName("tags") val tags: ArrayList<TagEntity>? = null,
    @SerializedName("structuredBody") val structuredBody: ArrayList<BlockBodyEntity>? = null,
    @SerializedName("topLevelComments") val topLevelCommentsList: TopCommentListEntity? = null,
    @SerializedName("commentsCount") val commentsCount: Int = 0,
    @SerializedName("likesCount") val likesCount: Int = 0,
    @SerializedName("isLikedByUser") val isLikedByUser: Boolean = false,
    @SerializedName("link") val link: String? = null,
    @SerializedName("advertisement") val isAdvertisement: Boolean = false,
    @SerializedName("url") val url: String? = null,
    @SerializedName("isEditorial") val isEditorial: Boolean = false,
    @SerializedName("isUGC") val isUGC: Boolean = false,
    @SerializedName("UGCType") val ugcType: String? = null,
    @SerializedName("userReaction") val userReaction: UserReaction? = null,
    var newsType: NewsType? = NewsType.GENERAL,
)
