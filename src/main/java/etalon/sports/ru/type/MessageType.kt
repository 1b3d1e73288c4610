package etalon.sports.ru.type

/**
 * Kind of the message a message mutation changed.
 */
enum class MessageType(override val rawValue: String) : com.apollographql.apollo.api.EnumValue {
    COMMENT("COMMENT"),
    CHAT_MESSAGE("CHAT_MESSAGE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): MessageType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
