/*
 * Builds a ToughGuy from the fragment, copying redCards into red and yellowCards into yellow.
 */
package app.mapper4

import etalon.sports.ru.fragment.TeamStatFragment
import entity.ToughGuy

internal object ToughGuyMappings {

    fun map(asStatToughGuy: TeamStatFragment.AsStatToughGuy): ToughGuy {
        return ToughGuy(
            red = asStatToughGuy.redCards,
            yellow = asStatToughGuy.yellowCards,
        )
    }
}
