/*
 * Player tag body; as a BlockBody it can serve as a TagModel's tagValue.
 */
package app.content.model2

data class TagPlayerModel(
    val id: String,
    val avatar: ImageModel,
    val name: String,
    val lastName: String
) : BlockBody
