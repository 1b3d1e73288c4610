/*
 * Turns a player avatar fragment into a PlayerPhoto through toLogoModel; null input gives null.
 */
package app.team.mapper

import etalon.sports.ru.fragment.StatPlayerFullFragment
import app.mapper.BaseMapper
import app.match.PlayerPhoto

class LogoMapper : BaseMapper<StatPlayerFullFragment.Avatar, PlayerPhoto>() {

    override fun map(input: StatPlayerFullFragment.Avatar?): PlayerPhoto? = input?.toLogoModel()
}
