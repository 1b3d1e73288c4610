package models

import status.MatchStatus

/**
 * One bookmaker's odds banner under a match row (BettingBinder.bindOdds, BettingOddsViewHolder).
 * app/mapping's OddsEventMapper builds it.
 */
data class BettingModel(
    val odds: BettingOdds?,
    val bookmaker: BettingMatchModel,
    val status: MatchStatus = MatchStatus.NOT_STARTED,
    val showDivider: Boolean = false,
)

/** Home win, draw and away win odds. */
data class BettingOdds(val home: Float, val draw: Float, val away: Float)

/**
 * A bookmaker's widget: logo, colours, button texts and its link. The carousel reads text,
 * highlightedText, color and link; the odds banner the rest.
 */
data class BettingMatchModel(
    val id: String,
    val logo: BettingScore,
    val primaryColor: String,
    val secondaryColor: String,
    val bonusButton: String,
    val bonusButtonText: String,
    val bonusNoOddsText: String,
    val url: String,
) {
    val link get() = url
    val text get() = bonusButton
    val highlightedText get() = bonusButtonText
    val color get() = primaryColor
}

/** A bookmaker's logo: height in dp and url. */
data class BettingScore(val width: Int, val height: Int, val url: String)

/** The bookmakers' carousel in a feed: one item for the whole list. */
data class BettingOffersModel(val list: List<BettingMatchModel>)

/**
 * The odds banner of a match row from the odds its query brought (app/mapper's BettingOddsMapper);
 * null when the bookmaker has no widget to show.
 */
fun app.betting.BettingOdds.toBettingModel(
    status: MatchStatus = MatchStatus.NOT_STARTED,
    showDivider: Boolean = false,
): BettingModel? = bookmaker.ampl?.let { widget ->
    BettingModel(
        odds = odds?.let { BettingOdds(home = it.homeWin, draw = it.draw, away = it.awayWin) },
        bookmaker = BettingMatchModel(
            id = bookmaker.id,
            logo = BettingScore(widget.logo?.width ?: 0, widget.logo?.height ?: 0, widget.logo?.url.orEmpty()),
            primaryColor = widget.primaryColor,
            secondaryColor = widget.secondaryColor,
            bonusButton = widget.buttonText.orEmpty(),
            bonusButtonText = widget.buttonTextAfterGameStarted.orEmpty(),
            bonusNoOddsText = widget.buttonTextIfNoOdds.orEmpty(),
            url = widget.url,
        ),
        status = status,
        showDivider = showDivider,
    )
}
