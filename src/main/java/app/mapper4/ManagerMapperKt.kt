/*
 * Builds a TopAssist by passing only the entry's assists as its count.
 */
package app.mapper4

import etalon.sports.ru.fragment.TeamStatFragment
import entity.TopAssist

fun TeamStatFragment.AsStatTopAssist.mapManager(): TopAssist {
    return buildManager()
}

private fun TeamStatFragment.AsStatTopAssist.buildManager():TopAssist = TopAssist(count = assists)
