/*
 * Maps the tough guy variant of an achievement value into a ToughGuy entity. Null gives null;
 * otherwise ToughGuyMappings copies the card counts.
 */
package app.mapper4

import etalon.sports.ru.fragment.TeamStatFragment
import app.mapper.BaseMapper
import entity.ToughGuy

class ToughGuyEntityMapper :
    BaseMapper<TeamStatFragment.AsStatToughGuy, ToughGuy>() {
    override fun map(asStatToughGuy: TeamStatFragment.AsStatToughGuy?): ToughGuy? {
        if (asStatToughGuy == null) return null
        return ToughGuyMappings.map(asStatToughGuy)
    }
}
