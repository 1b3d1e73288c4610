package etalon.sports.ru.type

/**
 * Kind of the message a reply notification is about.
 */
enum class ReplyMessageType(override val rawValue: String) : com.apollographql.apollo.api.EnumValue {
    COMMENT("COMMENT"),
    CHAT_MESSAGE("CHAT_MESSAGE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): ReplyMessageType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
