/*
 * Converts a blog post photo fragment into a photo entity that carries its size metadata.
 */
package app.fragment.mapper

import app.content.model.BlogPhotoEntity
import app.content.model.MetaInfoPhotoEntity
import etalon.sports.ru.extension.intOrZero
import etalon.sports.ru.fragment.BlogPostFragment

fun BlogPostFragment.Photo.map(): BlogPhotoEntity = build()

/**
 * A null main becomes an empty string; a missing metaInfo yields null width and height, which go
 * on to intOrZero.
 */
private fun BlogPostFragment.Photo.build(): BlogPhotoEntity =
    BlogPhotoEntity(
        main ?: "",
        MetaInfoPhotoEntity(
            metaInfo?.width.intOrZero(),
            metaInfo?.height.intOrZero()
        )
    )
