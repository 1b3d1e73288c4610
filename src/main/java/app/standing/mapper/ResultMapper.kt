/*
 * Null-safe adapter mapping one LastFive fragment entry into a LastEntity through ResultMapping;
 * null input yields null.
 */
package app.standing.mapper

import app.model.standings.LastEntity
import etalon.sports.ru.fragment.StatTeamStandingFragment
import app.mapper.BaseMapper

class ResultMapper : BaseMapper<StatTeamStandingFragment.LastFive, LastEntity>() {

    override fun map(item: StatTeamStandingFragment.LastFive?): LastEntity? = item?.let { ResultMapping.map(it) }
}
