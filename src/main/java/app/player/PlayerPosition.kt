/*
 * Enumerates four player positions plus an UNKNOWN value.
 */
package app.player

enum class PlayerPosition {

    GOALKEEPER, DEFENDER, MIDFIELDER, FORWARD, UNKNOWN
}
