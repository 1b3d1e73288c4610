package s4

/** The betting models under the names app/mapping and the old feed import them by. */
typealias BettingModel = models.BettingModel
typealias BettingMatchModel = models.BettingMatchModel
typealias BettingOdds = models.BettingOdds
typealias BettingScore = models.BettingScore
typealias BettingOffer = models.BettingOffersModel
