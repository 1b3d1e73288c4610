/*
 * Wraps the avatar conversion as a BaseMapper, returning null for a null avatar without calling
 * toLogo.
 */
package mapper

import etalon.sports.ru.fragment.StatPlayerFragment
import app.mapper.BaseMapper
import app.match.PlayerPhoto

class LogoMapper: BaseMapper<StatPlayerFragment.Avatar, PlayerPhoto>() {
    override fun map(model: StatPlayerFragment.Avatar?): PlayerPhoto? = model?.toLogo()
}
