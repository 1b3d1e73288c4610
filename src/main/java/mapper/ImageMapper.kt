/*
 * Adapts the logo conversion to BaseMapper, so a null logo returns null and toImage is never
 * called on it.
 */
package mapper

import etalon.sports.ru.fragment.StatTeamChildFragment
import app.mapper.BaseMapper
import app.match.PlayerPhoto

class ImageMapper(): BaseMapper<StatTeamChildFragment.Logo, PlayerPhoto>() {
    override fun map(model: StatTeamChildFragment.Logo?): PlayerPhoto? = model?.toImage()
}
