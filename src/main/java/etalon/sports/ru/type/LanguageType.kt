package etalon.sports.ru.type

/**
 * Language of a blog post (the app's language list is "de").
 */
enum class LanguageType(override val rawValue: String) : com.apollographql.apollo.api.EnumValue {
    DE("DE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): LanguageType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
