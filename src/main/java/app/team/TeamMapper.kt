package app.team

import app.mapper.BaseMapper
import app.match.PlayerPhoto
import etalon.sports.ru.match.model.LogoModel

/** A stored team picture (logo or kit) as the statistic tab shows it; a missing one has no url. */
class TeamMapper : BaseMapper<PlayerPhoto, LogoModel>() {
    override fun map(input: PlayerPhoto?): LogoModel? = LogoModel(input?.url)
}
