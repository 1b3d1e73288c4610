/*
 * Adapts a nullable blog post tag fragment to a nullable tag entity; null input yields null.
 */
package app.fragment.mapper

import app.mapper.BaseMapper
import app.content.model.TagEntity
import etalon.sports.ru.fragment.BlogPostFragment

class TagItemMapper : BaseMapper<BlogPostFragment.Tag?, TagEntity?>() {

    override fun map(entity: BlogPostFragment.Tag?): TagEntity? =
            entity?.map()
}
