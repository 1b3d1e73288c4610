package bettingdomain

/*
 * The names betting.module.bettingModule registers app/mapping's mappers under (one single each,
 * with the same constructor arities): the odds banner chain BettingEntity -> BettingModel and the
 * bookmakers' chain BettingListQuery -> BettingMatchModel.
 */
typealias BettingRepository = app.mapping.OddsEventMapper
typealias BettingCache = app.mapping.ResultMapper
typealias MatchesMapper = app.mapping.DetailMapper
typealias BookmakersMapper = app.mapping.MatchItemMapper
typealias OddsItemMapper = app.mapping.StatusViewMapper
