/*
 * Gson-mapped bulleted list block. Every parameter has a default, so a missing "items" key leaves
 * itemList as emptyList rather than null.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

data class BulletListEntity(
    @SerializedName("type") val type: String? = null,
    @SerializedName("style") val style: String? = null,
    @SerializedName("items") val itemList: List<ListItem> = emptyList(),
) : BlockContent
