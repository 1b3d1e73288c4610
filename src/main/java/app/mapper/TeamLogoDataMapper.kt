/*
 * A BaseMapper adapter that turns a bookmaker match widget into a BettingBookmakerWidget via
 * TeamLogoEntityMapper. It supplies the logo mapper kept from its constructor, and a null widget
 * gives null.
 */
package app.mapper

import app.mapper.BaseMapper
import app.betting.BettingBookmakerWidget
import etalon.sports.ru.fragment.BettingBookmakerFragment

class TeamLogoDataMapper(logoEntityDataMapper: MatchScoreDataMapper) : BaseMapper<BettingBookmakerFragment.MatchWidget, BettingBookmakerWidget>() {

    private val logoMapper = logoEntityDataMapper

    override fun map(input: BettingBookmakerFragment.MatchWidget?): BettingBookmakerWidget? {
        return input?.let { TeamLogoEntityMapper.map(it, logoMapper) }
    }
}
