package q4

/** A bookmaker's odds for a match, as app/mapping's OddsEventMapper reads it. */
data class BettingEntity(val odds: OddsEntity, val bookmaker: BookmakerItemEntity)

data class OddsEntity(val home: Float, val draw: Float, val away: Float)

/** A bookmaker of BettingListQuery: its id and match widget. */
data class BookmakerItemEntity(val id: String, val match: MatchItemEntity)

data class MatchItemEntity(
    val logo: LogoEntity,
    val url: String,
    val bonusButton: String,
    val bonusButtonText: String,
    val bonusNoOddsText: String,
    val primaryColor: String,
    val secondaryColor: String,
)

data class LogoEntity(val url: String, val width: Int, val height: Int)
