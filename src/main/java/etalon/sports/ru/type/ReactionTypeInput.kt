/*
 * Holds the like and dislike reactions as Apollo enum values, with UNKNOWN__ as a third constant.
 */
package etalon.sports.ru.type

import com.apollographql.apollo.api.EnumValue

enum class ReactionTypeInput(override val rawValue: String) : EnumValue {
    LIKE("LIKE"),
    DISLIKE("DISLIKE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
    }
}
