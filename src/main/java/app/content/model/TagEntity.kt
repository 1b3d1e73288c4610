/*
 * Links a tag's id and title to its TagObjectEntity, which is read from the "object" key.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

data class TagEntity constructor(
        @SerializedName("id")
        val id: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("object")
        val obj: TagObjectEntity
)
