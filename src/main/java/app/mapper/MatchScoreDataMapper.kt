/*
 * A BaseMapper adapter that turns a bookmaker logo fragment into a BettingLogo through
 * MatchScoreEntityMapper. Null input gives null output.
 */
package app.mapper

import app.mapper.BaseMapper
import app.betting.BettingLogo
import etalon.sports.ru.fragment.BettingBookmakerFragment

class MatchScoreDataMapper : BaseMapper<BettingBookmakerFragment.Logo, BettingLogo>() {
    override fun map(input: BettingBookmakerFragment.Logo?): BettingLogo? =
        input?.let { MatchScoreEntityMapper.map(it) }
}
