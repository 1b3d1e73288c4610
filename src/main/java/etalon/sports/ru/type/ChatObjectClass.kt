/*
 * Chat object class as a GraphQL enum; the companion has no lookup.
 */
package etalon.sports.ru.type

enum class ChatObjectClass(override val rawValue: String) : com.apollographql.apollo.api.EnumValue {
    CHAT("CHAT"),
    UNKNOWN__("UNKNOWN__");

    companion object
}
