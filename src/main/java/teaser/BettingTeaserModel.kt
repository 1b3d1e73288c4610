package teaser

import models.BettingMatchModel
import models.BettingModel
import models.BettingOdds
import models.BettingScore
import status.MatchStatus

/**
 * The summary's betting teaser: a bookmaker's odds for the match with its bonus offer. It shows
 * (isVisible) under the match's status.
 */
class BettingTeaserModel(val bookmaker: BookmakerModel, val odds: OddsModel) {
    var isVisible: Boolean = false
    var matchStatus: MatchStatus = MatchStatus.UNKNOWN

    /** The row the summary's odds delegate (BettingOddsAdapterDelegate) draws: the odds, the market and its bonus, the bookmaker's link, in its colour. */
    fun toBettingModel(color: String?) = BettingModel(
        if (odds.homeWin != null && odds.draw != null && odds.awayWin != null) BettingOdds(odds.homeWin, odds.draw, odds.awayWin) else null,
        BettingMatchModel(bookmaker.name, BettingScore(56, 24, bookmaker.logo.orEmpty()), color ?: "#DE000000", "", odds.title.orEmpty(),
            odds.bonus.title.orEmpty(), odds.bonus.text.orEmpty(), odds.link ?: bookmaker.url.orEmpty()),
        matchStatus,
    )
}

class BookmakerModel(val name: String, val logo: String?, val url: String?)

class OddsModel(
    val title: String?,
    val bonus: BonusModel,
    val link: String?,
    val homeWin: Float?,
    val draw: Float?,
    val awayWin: Float?,
    val homeOrDraw: Float?,
    val drawOrAway: Float?,
)

class BonusModel(val title: String?, val text: String?, val url: String?)
