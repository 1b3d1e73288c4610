/*
 * Adapts the betting odds entry fragment to the BaseMapper contract. A null fragment yields null.
 * Otherwise the fragment goes to BettingOddsMapper together with the bookmaker and odds
 * sub-mappers, which this class keeps in fields from its constructor.
 */
package app.mapper

import app.mapper.BaseMapper
import app.betting.BettingOdds
import etalon.sports.ru.fragment.BettingMatchOddsEntryFragment

class BettingOddsDataMapper(
    bettingBookmakerEntityDataMapper: TeamLogoDataMapper,
    bettingMatchOddsHXAEntityDataMapper: PlayerRatingDataMapper
) : BaseMapper<BettingMatchOddsEntryFragment, BettingOdds>() {

    private val bookmakerMapper = bettingBookmakerEntityDataMapper
    private val oddsMapper = bettingMatchOddsHXAEntityDataMapper

    override fun map(input: BettingMatchOddsEntryFragment?): BettingOdds? {
        return input?.let { BettingOddsMapper.map(it, bookmakerMapper, oddsMapper) }
    }
}
