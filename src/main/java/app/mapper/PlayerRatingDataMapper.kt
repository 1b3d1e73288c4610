/*
 * A BaseMapper adapter that maps an hxa odds fragment to BettingOddsHXA via PlayerRatingMapper.
 * BettingOddsMapper feeds it the hxa block, which may be null.
 */
package app.mapper

import app.mapper.BaseMapper
import app.betting.BettingOddsHXA
import etalon.sports.ru.fragment.BettingMatchOdsHXAFragment

class PlayerRatingDataMapper : BaseMapper<BettingMatchOdsHXAFragment, BettingOddsHXA>() {

    override fun map(input: BettingMatchOdsHXAFragment?): BettingOddsHXA? = input?.let { PlayerRatingMapper.map(it) }

}
