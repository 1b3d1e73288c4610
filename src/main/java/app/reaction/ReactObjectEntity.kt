/*
 * Gson maps the keys "id", "class" and "likeCount" onto these fields, and toString repeats the
 * usual data-class format.
 */
package app.reaction

import com.google.gson.annotations.SerializedName

data class ReactObjectEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("class")
    val objectClass: String,
    @SerializedName("likeCount")
    val likesCount: Int) {

    override fun toString(): String {
        return "ReactObjectEntity(id=$id, objectClass=$objectClass, likesCount=$likesCount)"
    }
}
