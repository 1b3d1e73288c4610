package etalon.sports.ru.type

/**
 * Class of a reacted object; ApolloReactRepository passes ObjectType names (valueOf).
 */
enum class RatingLikesObjectClass(override val rawValue: String) : com.apollographql.apollo.api.EnumValue {
    NEWS("NEWS"),
    BLOGPOST("BLOGPOST"),
    CHAT("CHAT"),
    COMMENT("COMMENT"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): RatingLikesObjectClass = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
