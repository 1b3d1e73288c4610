/*
 * Chat event kinds with their GraphQL raw strings; fromRawValue maps an unmatched string to
 * UNKNOWN__ instead of failing.
 */
package etalon.sports.ru.type

enum class ChatEventType(override val rawValue: String) : com.apollographql.apollo.api.EnumValue {
    CHAT_MESSAGE("CHAT_MESSAGE"),
    LEFT_USER("LEFT_USER"),
    JOIN_USER("JOIN_USER"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun fromRawValue(rawValue: String): ChatEventType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
