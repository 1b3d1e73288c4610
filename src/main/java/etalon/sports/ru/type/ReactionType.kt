package etalon.sports.ru.type

/**
 * A user's reaction on an object as the server reports it; NONE when there is none (UserReaction names).
 */
enum class ReactionType(override val rawValue: String) : com.apollographql.apollo.api.EnumValue {
    LIKE("LIKE"),
    DISLIKE("DISLIKE"),
    NONE("NONE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): ReactionType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
