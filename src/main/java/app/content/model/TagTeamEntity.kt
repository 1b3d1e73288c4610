/*
 * A TagTarget carrying an id plus logo and kit images, both of type TagImage.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

data class TagTeamEntity constructor(
        @SerializedName("id") var id: String,
        @SerializedName("logo") var logo: TagImage,
        @SerializedName("kit") var kit: TagImage
) : TagTarget
