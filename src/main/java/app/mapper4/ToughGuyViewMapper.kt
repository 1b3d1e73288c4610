/*
 * Converts a ToughGuy entity into a ToughGuyViewModel using ToughGuyViewMappings; a null entity
 * maps to null.
 */
package app.mapper4

import app.mapper.BaseMapper
import entity.ToughGuy
import model.ToughGuyViewModel

class ToughGuyViewMapper :
    BaseMapper<ToughGuy, ToughGuyViewModel>() {
    override fun map(toughGuy: ToughGuy?): ToughGuyViewModel? {
        if (toughGuy == null) return null
        return ToughGuyViewMappings.map(toughGuy)
    }
}
