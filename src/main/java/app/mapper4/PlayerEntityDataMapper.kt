/*
 * Wraps mapPlayer as a BaseMapper over logo fragments, and null input yields null.
 */
package app.mapper4

import etalon.sports.ru.fragment.LogoFragment
import app.mapper.BaseMapper
import domain.PlayerDomain

class PlayerEntityDataMapper : BaseMapper<LogoFragment, PlayerDomain>() {
    override fun map(logo: LogoFragment?): PlayerDomain? = logo?.mapPlayer()
}
