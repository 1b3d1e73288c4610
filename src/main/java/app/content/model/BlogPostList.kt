package app.content.model

import com.google.gson.annotations.SerializedName

/**
 * One page of blog posts.
 */
data class BlogPostList(
    @SerializedName("list") val list: List<BlogEntity> = emptyList(),
)
