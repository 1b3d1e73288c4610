package etalon.sports.ru.match.databinding

// The world-football day rows name their bindings after their layouts; these are the binding
// classes that bind those layouts (src/test/resources/binding-layouts.tsv), under the rows' names.
typealias ItemWorldFootballMatchLiveBinding = app.binding2.MatchDetailBinding
typealias ItemWorldFootballMatchFutureBinding = app.binding2.MatchHeaderBinding
typealias ItemWorldFootballMatchNextBinding = app.binding2.MatchSummaryBinding
typealias ItemWorldFootballMatchPostponedBinding = app.binding2.MatchCardBinding
typealias ItemWorldFootballMatchCanceledBinding = app.binding2.PanelBinding
typealias ItemWorldFootballMatchResultBinding = app.binding2.MatchSummaryBinding2
typealias ItemWorldFootballMyTeamBinding = app.binding2.PairTextBinding
typealias ItemWorldFootballTournamentBinding = app.binding2.IconLabelBinding
typealias ItemMatchListUnknownBinding = app.binding2.MatchSummaryBinding5
