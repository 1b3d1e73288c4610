/*
 * Team tag body with logo and kit images; a BlockBody for TagModel.tagValue.
 */
package app.content.model2

data class TagTeamModel(
    val id: String,
    val logo: ImageModel,
    val kit: ImageModel
) : BlockBody
