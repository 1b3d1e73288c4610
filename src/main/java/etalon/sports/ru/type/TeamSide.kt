/*
 * Home or away side as GraphQL enum values; fromRawValue returns UNKNOWN__ for anything other than
 * "AWAY" or "HOME".
 */
package etalon.sports.ru.type

enum class TeamSide(override val rawValue: String) : com.apollographql.apollo.api.EnumValue {
    /**
     * Гости
     */
    AWAY("AWAY"),
    /**
     * Хозяева
     */
    HOME("HOME"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun fromRawValue(rawValue: String): TeamSide = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
