/*
 * Lists player badge kinds as Apollo enum values keyed by their wire strings; fromRawValue scans
 * the constants in order and falls back to UNKNOWN__ when none matches.
 */
package etalon.sports.ru.type

import com.apollographql.apollo.api.EnumValue

enum class PlayerBadgeType(override val rawValue: String) : EnumValue {
    TOP_SCORER("TOP_SCORER"),
    TOP_ASSIST("TOP_ASSIST"),
    TOUGH_GUY("TOUGH_GUY"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun fromRawValue(rawValue: String): PlayerBadgeType {
            for (e in values()) {
                if (e.rawValue == rawValue) return e
            }
            return UNKNOWN__
        }
    }
}
