/*
 * Bookmaker link placements as GraphQL enum values; its empty companion offers no raw-string
 * lookup.
 */
package etalon.sports.ru.type

enum class BookmakerLinkType(override val rawValue: String) : com.apollographql.apollo.api.EnumValue {
    TEASER("TEASER"),
    MATCHES("MATCHES"),
    MATCH_PAGE("MATCH_PAGE"),
    RATING("RATING"),
    UNKNOWN__("UNKNOWN__");

    companion object
}
