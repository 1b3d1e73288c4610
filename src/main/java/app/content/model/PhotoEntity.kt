/*
 * Holds a photo URL with its width and height, which default to 0 when not given.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

data class PhotoEntity constructor(
        @SerializedName("url") var url: String? = null,
        @SerializedName("width") var width: Int = 0,
        @SerializedName("height") var height: Int = 0)
