package models

import status.MatchStatus

/**
 * One bookmaker's odds banner under a match row (BettingBinder.bindOdds, BettingOddsViewHolder).
 * app/mapping's OddsEventMapper builds it; a() to d() are the names the binders read.
 */
data class BettingModel(
    val odds: BettingOdds?,
    val bookmaker: BettingMatchModel,
    val status: MatchStatus = MatchStatus.NOT_STARTED,
    val showDivider: Boolean = false,
) {
    fun a() = odds
    fun b() = bookmaker
    fun c() = status
    fun d() = showDivider
}

/** Home win, draw and away win odds: c(), b() and a(). */
data class BettingOdds(val home: Float, val draw: Float, val away: Float) {
    fun a() = away
    fun b() = draw
    fun c() = home
}

/**
 * A bookmaker's widget: logo, colours, button texts and its link. The carousel reads text,
 * highlightedText, color and link; the odds banner a() to g().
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

    fun a() = bonusButton
    fun b() = bonusButtonText
    fun c() = bonusNoOddsText
    fun e() = logo
    fun f() = primaryColor
    fun g() = url
}

/** A bookmaker's logo: height a() in dp and url b(). */
data class BettingScore(val width: Int, val height: Int, val url: String) {
    fun a() = height
    fun b() = url
}

/** The bookmakers' carousel in a feed: one item for the whole list, a(). */
data class BettingOffersModel(val list: List<BettingMatchModel>) {
    fun a() = list
}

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
