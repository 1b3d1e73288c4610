/*
 * Pairs a blog photo's main string with its MetaInfoPhotoEntity metadata.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

data class BlogPhotoEntity(
        @SerializedName("main")
        val main: String,
        @SerializedName("metaInfo")
        val metaInfo: MetaInfoPhotoEntity
)
