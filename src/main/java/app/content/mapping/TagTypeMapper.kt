package app.content.mapping

import etalon.sports.ru.content.enums.TagTypeEnum

/**
 * Reads a tag object's "type" string.
 */
object TagTypeMapper {
    fun fromName(name: String): TagTypeEnum =
        TagTypeEnum.values().firstOrNull { it.code.equals(name, ignoreCase = true) } ?: TagTypeEnum.NONE
}
