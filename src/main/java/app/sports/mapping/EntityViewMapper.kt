/*
 * Adapts Tag.create to BaseMapper and passes null input through as null.
 */
package app.sports.mapping

import entity.Tag
import app.mapper.BaseMapper
import model.SelectableItem

class EntityViewMapper : BaseMapper<Tag?, SelectableItem?>() {

    override fun map(from: Tag?): SelectableItem? {
        return from?.create()
    }

}
