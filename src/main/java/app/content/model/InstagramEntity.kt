/*
 * Instagram embed block. Its url is private, but the generated equals and toString still include
 * it.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

data class InstagramEntity(
    @SerializedName("url") private val url: String? = null,
) : BlockContent {}
