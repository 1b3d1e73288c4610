/*
 * Match outcomes as GraphQL enum values.
 */
package etalon.sports.ru.type

enum class MatchResult(override val rawValue: String) : com.apollographql.apollo.api.EnumValue {
    /**
     * Гости выиграли
     */
    AWAY("AWAY"),
    /**
     * Ничья
     */
    DRAW("DRAW"),
    /**
     * Хозяева выиграли
     */
    HOME("HOME"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Unrecognized raw strings, including lowercase ones like "home", yield UNKNOWN__, so a
         * when over this enum needs that branch.
         */
        fun fromRawValue(rawValue: String): MatchResult = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
