/*
 * Builds a tag entity from a blog post tag fragment's id and title.
 */
package app.fragment.mapper

import app.content.model.TagEntity
import app.content.model.TagObjectEntity
import etalon.sports.ru.content.enums.TagTypeEnum
import etalon.sports.ru.fragment.BlogPostFragment

fun BlogPostFragment.Tag.map(): TagEntity = build()

/**
 * The tag object is always built with type NONE and a null second field, whatever the source
 * holds.
 */
private fun BlogPostFragment.Tag.build(): TagEntity =
    TagEntity(
            id,
            title,
            TagObjectEntity(TagTypeEnum.NONE,null)
    )
