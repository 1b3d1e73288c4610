/*
 * Block that pairs an ImageEntity with a link href, compared by both fields.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

class LinkedImageEntity : BlockContent {
    /**
     * Both properties are lateinit with private setters, so only Gson fills them. A payload
     * missing "href" or "image" makes equals, hashCode and toString throw.
     */
    @SerializedName("href") lateinit var href: String
        private set
    @SerializedName("image") lateinit var image: ImageEntity
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkedImageEntity) return false
        return href == other.href && image == other.image
    }

    override fun hashCode(): Int = href.hashCode() * 31 + image.hashCode()

    override fun toString(): String = "LinkedImageEntity(href=$href, image=$image)"
}
