package model

/** The bookmaker widget model under the name the carousel's holders import it by. */
typealias BettingMatchModel = models.BettingMatchModel
