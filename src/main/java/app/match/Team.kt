/*
 * A match side's team: id, name, logo, kit, recent form.
 */
package app.match

data class Team(
    val id: String?,
    val name: String?,
    val logo: PlayerPhoto?,
    val kit: PlayerPhoto?,
    val lastFive: List<FormResult>?,
)
