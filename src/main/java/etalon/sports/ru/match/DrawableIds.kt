package etalon.sports.ru.match

/**
 * Drawables of the match rows under the names their holders use, and the lineup rows' icons
 * and backgrounds (cards, substitutions, the club's players).
 */
object DrawableIds {
    @JvmField val placeholder = R.drawable.img_placeholder
    @JvmField val team_placeholder = R.drawable.img_placeholder
    @JvmField val teamLogoPlaceholder = R.drawable.img_placeholder
    @JvmField val ic_team_logo_placeholder = R.drawable.img_placeholder
    @JvmField val match_progress = R.drawable.match_progress
    @JvmField val redCardIcon = R.drawable.match_card_red
    @JvmField val yellowRedCardIcon = R.drawable.match_card_yellow_red
    @JvmField val yellowCardIcon = R.drawable.match_card_yellow
    @JvmField val redCardSmallIcon = R.drawable.match_card_red
    @JvmField val yellowRedCardSmallIcon = R.drawable.match_card_yellow_red
    @JvmField val yellowCardSmallIcon = R.drawable.match_card_yellow
    @JvmField val subInIcon = R.drawable.match_sub_in
    @JvmField val subOutIcon = R.drawable.match_sub_out
    @JvmField val teamBackground = R.drawable.match_player_team_background
    @JvmField val defaultBackground = R.drawable.match_player_default_background
    @JvmField val teamTextBackground = R.drawable.match_player_team_text_background
    @JvmField val defaultTextBackground = R.drawable.match_player_default_text_background
}
