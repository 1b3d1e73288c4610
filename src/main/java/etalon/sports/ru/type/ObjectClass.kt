package etalon.sports.ru.type

/**
 * Class of a commented or complained-about object; callers pass ObjectType and ComplaintType names.
 */
enum class ObjectClass(override val rawValue: String) : com.apollographql.apollo.api.EnumValue {
    NEWS("NEWS"),
    BLOGPOST("BLOGPOST"),
    CHAT("CHAT"),
    COMMENT("COMMENT"),
    USER("USER"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): ObjectClass = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
