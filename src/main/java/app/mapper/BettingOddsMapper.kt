/*
 * Builds a BettingOdds from a non-null odds entry fragment, using the caller's mappers for the
 * nested hxa odds and the bookmaker widget.
 */
package app.mapper

import app.betting.BettingBookmaker
import app.betting.BettingOdds
import etalon.sports.ru.fragment.BettingMatchOddsEntryFragment

object BettingOddsMapper {
    fun map(
        from: BettingMatchOddsEntryFragment,
        bookmakerMapper: TeamLogoDataMapper,
        oddsMapper: PlayerRatingDataMapper,
    ): BettingOdds {
        return mapInternal(from, bookmakerMapper, oddsMapper)
    }

    private fun mapInternal(
        from: BettingMatchOddsEntryFragment,
        bookmakerMapper: TeamLogoDataMapper,
        oddsMapper: PlayerRatingDataMapper,
    ): BettingOdds {
        // The hxa chain uses safe calls, so a fragment without hxa passes null to oddsMapper,
        // which returns null for odds. The bookmaker chain has no safe calls, so the bookmaker and
        // its fragment must be present. ampl is null when matchWidget is null.
        return BettingOdds(
            odds = oddsMapper.map(from.hxa?.fragments?.bettingMatchOdsHXAFramgent),
            bookmaker = BettingBookmaker(
                id = from.bookmaker.fragments.bettingBookmakerFragment.id,
                ampl = bookmakerMapper.map(from.bookmaker.fragments.bettingBookmakerFragment.matchWidget)
            )
        )
    }
}
