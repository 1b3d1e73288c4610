/*
 * Tournament tag body carrying only an id and a logo image.
 */
package app.content.model2

data class TagTournamentModel(
    val id: String,
    val logo: ImageModel
) : BlockBody
