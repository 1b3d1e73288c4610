/*
 * Holds the image size for an ad block, one kind of BlockContent.
 */
package app.content.model

import com.google.gson.annotations.SerializedName
import etalon.sports.ru.content.ImageSize

data class AdEntity constructor(
        @SerializedName("size") var size: ImageSize
) : BlockContent
