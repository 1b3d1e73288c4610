/*
 * Wraps mapManager as a BaseMapper over top-assist entries, returning null for null input.
 */
package app.mapper4

import etalon.sports.ru.fragment.TeamStatFragment
import app.mapper.BaseMapper
import entity.TopAssist

class ManagerEntityDataMapper : BaseMapper<TeamStatFragment.AsStatTopAssist, TopAssist>() {
    override fun map(topAssist: TeamStatFragment.AsStatTopAssist?): TopAssist? = topAssist?.mapManager()
}
