package etalon.sports.ru.match

/**
 * Drawables of the match rows, under the names their holders use.
 */
object DrawableIds {
    @JvmField val placeholder = R.drawable.img_placeholder
    @JvmField val team_placeholder = R.drawable.img_placeholder
    @JvmField val teamLogoPlaceholder = R.drawable.img_placeholder
    @JvmField val ic_team_logo_placeholder = R.drawable.img_placeholder
    @JvmField val match_progress = R.drawable.match_progress
}
