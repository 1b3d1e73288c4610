/*
 * Lists the four kinds of entity: tag, player, team and tournament.
 */
package etalon.sports.ru.content.enums

enum class EntityType {
    TAG, PLAYER, TEAM, TOURNAMENT,
}
