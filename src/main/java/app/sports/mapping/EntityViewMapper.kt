package app.sports.mapping

import tags.Tag
import app.mapper.BaseMapper
import items.SelectableItem

class EntityViewMapper : BaseMapper<Tag?, SelectableItem?>() {

    /**
     * Null tags map to null; the item type follows Tag.create.
     */
    override fun map(from: Tag?): SelectableItem? {
        return from?.create()
    }

}
