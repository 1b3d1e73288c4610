/*
 * Sort directions for chat messages; fromRawValue compares raw strings exactly, so "newest" gives
 * UNKNOWN__.
 */
package etalon.sports.ru.type

enum class ChatMessageSort(override val rawValue: String) : com.apollographql.apollo.api.EnumValue {
    NEWEST("NEWEST"),
    OLDEST("OLDEST"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun fromRawValue(rawValue: String): ChatMessageSort = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
