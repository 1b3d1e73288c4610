/*
 * Carries one blog post as read from serialized data: id, title, publication time, structured body
 * and description, author, optional photo, tags, top-level comments, comment and like counts, a
 * UserReaction, URL and PublishStatus.
 */
package app.content.model

import app.user.entity.UserEntity
import com.google.gson.annotations.SerializedName
import etalon.sports.ru.content.enums.PublishStatus
import reaction.UserReaction

/**
 * Only structuredDescription and photo are nullable; every other field is declared non-null, and
 * topLevelCommentList is read from the "topLevelComments" key.
 */
data class BlogEntity constructor(
        @SerializedName("id")
        val id: String,
        @SerializedName("title")
        var title: String,
        @SerializedName("publicationTime")
        val publicationTime: Long,
        @SerializedName("structuredBody")
        val structuredBody: ArrayList<BlockBodyEntity>,
        @SerializedName("structuredDescription")
        val structuredDescription: ArrayList<BlockBodyEntity>?,
        @SerializedName("author")
        val author: UserEntity,
        @SerializedName("photo")
        val photo: BlogPhotoEntity?,
        @SerializedName("tags")
        val tags: ArrayList<TagEntity>,
        @SerializedName("topLevelComments")
        val topLevelCommentList: TopCommentListEntity,
        @SerializedName("commentsCount")
        val commentsCount: Int,
        @SerializedName("likesCount")
        val likesCount: Int,
        @SerializedName("userReaction")
        val userReaction: UserReaction,
        @SerializedName("url")
        val url: String,
        @SerializedName("status")
        val status: PublishStatus
)
