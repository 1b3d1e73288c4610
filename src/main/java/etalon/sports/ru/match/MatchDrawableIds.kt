/*
 * Gathers the drawable ids for the three card icons and for the team and default backgrounds of
 * player rows and their names; @JvmField makes each one a static field that Java reads directly.
 */
package etalon.sports.ru.match

/**
 * Icons and backgrounds of the substitution rows.
 */
object MatchDrawableIds {
    @JvmField val yellowCard = R.drawable.match_card_yellow
    @JvmField val yellowRedCard = R.drawable.match_card_yellow_red
    @JvmField val redCard = R.drawable.match_card_red
    @JvmField val teamBackground = R.drawable.match_player_team_background
    @JvmField val defaultBackground = R.drawable.match_player_default_background
    @JvmField val teamNameBackground = R.drawable.match_player_team_text_background
    @JvmField val defaultNameBackground = R.drawable.match_player_default_text_background
}
