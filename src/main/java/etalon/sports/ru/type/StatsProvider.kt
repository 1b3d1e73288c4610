/*
 * Statistics providers as GraphQL enum values, each rawValue equal to its constant name.
 */
package etalon.sports.ru.type

enum class StatsProvider(override val rawValue: String) : com.apollographql.apollo.api.EnumValue {
    /**
     * Глобальная статистика
     */
    GLOBAL("GLOBAL"),
    /**
     * Статистика sport-radar
     */
    SPORTRADAR("SPORTRADAR"),
    /**
     * Статистика perform
     */
    PERFORM("PERFORM"),
    SPORTS("SPORTS"),
    SPORTS_TAG("SPORTS_TAG"),
    SPORTS_HUB("SPORTS_HUB"),
    TRIBUNA_HUB("TRIBUNA_HUB"),
    /**
     * Статистика opta
     */
    OPTA("OPTA"),
    TAG("TAG"),
    UNKNOWN__("UNKNOWN__");

    /**
     * The companion is empty, so no fromRawValue exists and no lookup falls back to UNKNOWN__
     * here.
     */
    companion object
}
