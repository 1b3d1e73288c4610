/*
 * Adapts a nullable blog post photo fragment to a nullable photo entity, returning null for null
 * input.
 */
package app.fragment.mapper

import app.mapper.BaseMapper
import app.content.model.BlogPhotoEntity
import etalon.sports.ru.fragment.BlogPostFragment

class MatchHeaderMapper : BaseMapper<BlogPostFragment.Photo?, BlogPhotoEntity?>() {

    override fun map(entity: BlogPostFragment.Photo?): BlogPhotoEntity? =
            entity?.map()
}
