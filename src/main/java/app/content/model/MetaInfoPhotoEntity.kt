/*
 * Photo pixel size. With no defaults there is no no-arg constructor, so Gson skips the constructor
 * and absent fields read 0.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

data class MetaInfoPhotoEntity(
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int
) {}
