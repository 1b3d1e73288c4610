/*
 * Groups blog results read from the keys "get", "blogPostList", "currentUserBlogPostList" and
 * "delete" into one BlogEntity, two BlogPostList values and a BlogPostDetail.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

data class BlogPostEntity(
        @SerializedName("get")
        var blog: BlogEntity,
        @SerializedName("blogPostList")
        var blogList: BlogPostList,
        @SerializedName("currentUserBlogPostList")
        var currentUserBlogPostList: BlogPostList,
        @SerializedName("delete")
        var deleteBlog: BlogPostDetail
)
