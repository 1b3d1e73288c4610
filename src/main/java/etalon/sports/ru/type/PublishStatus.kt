/*
 * Publication states as GraphQL enum values; an unmatched raw string resolves to UNKNOWN__ through
 * fromRawValue.
 */
package etalon.sports.ru.type

enum class PublishStatus(override val rawValue: String) : com.apollographql.apollo.api.EnumValue {
    UNPUBLISHED("UNPUBLISHED"),
    PUBLISHED("PUBLISHED"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun fromRawValue(rawValue: String): PublishStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
