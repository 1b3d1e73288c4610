/*
 * A TagTarget carrying an id, a TagImage avatar, a name and a lastName, all non-null.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

data class TagPlayerEntity constructor(
        @SerializedName("id") var id: String,
        @SerializedName("avatar") var avatar: TagImage,
        @SerializedName("name") var name: String,
        @SerializedName("lastName") var lastName: String
) : TagTarget
