/*
 * Comment orderings as GraphQL enum values; fromRawValue returns UNKNOWN__ for any raw string not
 * listed.
 */
package etalon.sports.ru.type

enum class CommentOrder(override val rawValue: String) : com.apollographql.apollo.api.EnumValue {
    NEWEST("NEWEST"),
    OLDEST("OLDEST"),
    BEST("BEST"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun fromRawValue(rawValue: String): CommentOrder = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
