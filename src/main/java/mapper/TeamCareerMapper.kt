package mapper

import app.mapper.BaseMapper
import app.match.model.PlayerCareer
import etalon.sports.ru.fragment.StatPlayerFragment

/** A club career of a player named by a match event: the team and whether it is the current one. */
class TeamCareerMapper : BaseMapper<StatPlayerFragment.Career, PlayerCareer>() {
    override fun map(model: StatPlayerFragment.Career?): PlayerCareer? = model?.let { PlayerCareer(it.team?.id, it.active == 1) }
}
