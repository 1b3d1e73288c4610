package etalon.sports.ru.match.item.lineup

// The names the lineup screen builds its rows under.
typealias FormationDividerModel = MatchFormationDividerModel
typealias FormationModel = MatchFormationModel
typealias SubstitutionModel = MatchSubstitutionModel
