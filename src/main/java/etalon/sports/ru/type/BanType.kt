/*
 * Ban kinds as GraphQL enum values, keyed by raw string.
 */
package etalon.sports.ru.type

enum class BanType(override val rawValue: String) : com.apollographql.apollo.api.EnumValue {
    /**
     * Временный бан
     */
    TEMPORARY("TEMPORARY"),
    /**
     * Бан
     */
    PERMANENT("PERMANENT"),
    /**
     * Теневой бан
     */
    SHADOW("SHADOW"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Searches values() for an equal rawValue, so an unmatched string such as "SUSPENDED"
         * yields UNKNOWN__ instead of throwing as valueOf would.
         */
        fun fromRawValue(rawValue: String): BanType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
