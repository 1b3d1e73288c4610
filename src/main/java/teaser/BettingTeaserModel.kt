package teaser

import status.MatchStatus

/**
 * The summary's betting teaser: a bookmaker's odds for the match with its bonus offer. It shows
 * (isVisible) under the match's status.
 */
class BettingTeaserModel(val bookmaker: BookmakerModel, val odds: OddsModel) {
    var isVisible: Boolean = false
    var matchStatus: MatchStatus = MatchStatus.UNKNOWN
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
