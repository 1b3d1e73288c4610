package app.content.model

import com.google.gson.annotations.SerializedName

/**
 * The result of deleting a blog post.
 */
data class BlogPostDetail(
    @SerializedName("id") val id: String? = null,
)
