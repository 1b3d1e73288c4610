/*
 * Post kinds as GraphQL enum values; fromRawValue gives UNKNOWN__ for any raw string not listed.
 */
package etalon.sports.ru.type

enum class PostType(override val rawValue: String) : com.apollographql.apollo.api.EnumValue {
    NEWS("NEWS"),
    BLOGPOST("BLOGPOST"),
    CHAT("CHAT"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun fromRawValue(rawValue: String): PostType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
