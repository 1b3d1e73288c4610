/*
 * Maps activity kinds to their GraphQL raw strings; fromRawValue returns the matching constant, or
 * UNKNOWN__ for any unrecognized string.
 */
package etalon.sports.ru.type

enum class ActivityType(override val rawValue: String) : com.apollographql.apollo.api.EnumValue {
    CREATE_LIKE("CREATE_LIKE"),
    CANCEL_LIKE("CANCEL_LIKE"),
    COMMENT_REPLY("COMMENT_REPLY"),
    REACTION("REACTION"),
    COMMENT("COMMENT"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun fromRawValue(rawValue: String): ActivityType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
