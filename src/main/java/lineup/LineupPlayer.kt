/*
 * A lineup player's identity, photo, position and clubs, plus a display name.
 */
package lineup

import app.match.PlayerPhoto
import app.player.PlayerPosition

data class LineupPlayer(
    val id: String?,
    val firstName: String?,
    val lastName: String?,
    val photo: PlayerPhoto?,
    val position: PlayerPosition?,
    val careers: List<Career>? = null,
) {
    /**
     * Skips null parts, so lastName alone yields just it.
     */
    val name: String get() = listOfNotNull(firstName, lastName).joinToString(" ")
}
