/*
 * Tweet embed block whose only data is its nullable url.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

data class TwitterEntity(
    @SerializedName("url") val url: String? = null,
) : BlockContent
