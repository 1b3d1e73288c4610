package app.comment

import com.google.gson.annotations.SerializedName

/**
 * The comment a reply answers (its id).
 */
data class ParentComment(
    @SerializedName("id") val id: String?
)
