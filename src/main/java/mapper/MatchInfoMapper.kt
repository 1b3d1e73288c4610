package mapper

import app.mapper.BaseMapper
import app.match.PlayerPhoto
import etalon.sports.ru.fragment.StatTeamStandingFragment
import models.StandingTeam

/** The team of a standings row: id, name and logo (the kit stands as its second picture). */
class MatchInfoMapper : BaseMapper<StatTeamStandingFragment, StandingTeam>() {
    override fun map(model: StatTeamStandingFragment?): StandingTeam? =
        model?.let { StandingTeam(it.id, it.name, PlayerPhoto(it.logo.main), PlayerPhoto(it.kit.main)) }
}
