/*
 * Lists penalty outcomes as Apollo enum values; fromRawValue does an exact, case-sensitive lookup
 * and returns UNKNOWN__ for any unrecognized string, such as "scored".
 */
package etalon.sports.ru.type

import com.apollographql.apollo.api.EnumValue

enum class PenaltyStatus(override val rawValue: String) : EnumValue {
    SCORED("SCORED"),
    MISSED("MISSED"),
    NOT_TAKEN_YET("NOT_TAKEN_YET"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun fromRawValue(rawValue: String): PenaltyStatus {
            for (e in values()) {
                if (e.rawValue == rawValue) return e
            }
            return UNKNOWN__
        }
    }
}
