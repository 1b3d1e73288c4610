/*
 * Subject kinds as GraphQL enum values.
 */
package etalon.sports.ru.type

enum class SubjectType(override val rawValue: String) : com.apollographql.apollo.api.EnumValue {
    /**
     * Неизвестно
     */
    NONE("NONE"),
    /**
     * Игрок
     */
    PLAYER("PLAYER"),
    /**
     * Команда
     */
    TEAM("TEAM"),
    /**
     * Турнир
     */
    TOURNAMENT("TOURNAMENT"),
    /**
     * NONE is a declared schema value, distinct from UNKNOWN__, which fromRawValue returns only
     * for unmatched strings.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun fromRawValue(rawValue: String): SubjectType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
