package etalon.sports.ru.type

/**
 * Class of the object a reaction notification is about (FeedItemMapper).
 */
enum class ReactionObjectType(override val rawValue: String) : com.apollographql.apollo.api.EnumValue {
    BLOGPOST("BLOGPOST"),
    CHAT("CHAT"),
    COMMENT("COMMENT"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): ReactionObjectType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
