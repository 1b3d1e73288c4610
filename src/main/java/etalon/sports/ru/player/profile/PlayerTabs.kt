package etalon.sports.ru.player.profile

/**
 * The profile tabs under the names the profile fragments give them, matched by their analytics
 * routes: stats and summary = PlayerCareerFragment3 (PLAYER_INFO), overview = the career table
 * PlayerCareerFragment2 (PLAYER_CAREER), matches = PlayerCareerFragment (PLAYER_MATCHES).
 */
typealias PlayerStatsFragment = PlayerCareerFragment3
typealias PlayerSummaryFragment = PlayerCareerFragment3
typealias PlayerOverviewFragment = PlayerCareerFragment2
typealias PlayerMatchesFragment = PlayerCareerFragment
