/*
 * Builds the bookmaker widget model from a widget fragment. The logo goes through the supplied
 * MatchScoreDataMapper, which yields null for a null logo. The three button texts are copied
 * unchanged.
 */
package app.mapper

import app.betting.BettingBookmakerWidget
import etalon.sports.ru.fragment.BettingBookmakerFragment

object TeamLogoEntityMapper {
    fun map(fragment: BettingBookmakerFragment.MatchWidget, logoMapper: MatchScoreDataMapper): BettingBookmakerWidget {
        return mapInternal(fragment, logoMapper)
    }

    private fun mapInternal(
        fragment: BettingBookmakerFragment.MatchWidget,
        logoMapper: MatchScoreDataMapper
    ): BettingBookmakerWidget {
        // url and both colours pass through toString, so the model stores their text form whatever
        // type the fragment uses. The button texts keep the fragment's own values.
        return BettingBookmakerWidget(
            logo = logoMapper.map(fragment.logo),
            url = fragment.url.toString(),
            buttonText = fragment.bonusButton,
            buttonTextAfterGameStarted = fragment.bonusButtonText,
            buttonTextIfNoOdds = fragment.bonusNoOddsText,
            primaryColor = fragment.primaryColor.toString(),
            secondaryColor = fragment.secondaryColor.toString()
        )
    }


}
