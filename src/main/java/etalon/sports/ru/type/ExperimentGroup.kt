/*
 * GraphQL enum of experiment groups, with a lookup from the raw string.
 */
package etalon.sports.ru.type

/**
 * Editorial experiment group of the device (RemoteConfigManager.ExperimentGroup names).
 */
enum class ExperimentGroup(override val rawValue: String) : com.apollographql.apollo.api.EnumValue {
    GROUP_A("GROUP_A"),
    GROUP_B("GROUP_B"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Exact, case-sensitive match; any unlisted value maps to UNKNOWN__ instead of throwing.
         */
        fun safeValueOf(rawValue: String): ExperimentGroup = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
