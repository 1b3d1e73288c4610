package etalon.sports.ru.match

/**
 * String resources of the match rows, under the names their holders use.
 */
object MatchStrings {
    @JvmField val scoreFormat = R.string.match_score_format
    @JvmField val match_goal_score_result = R.string.match_score_format
    @JvmField val minuteFormat = R.string.match_minute_format
    @JvmField val match_score = R.string.match_score_format
    @JvmField val match_minute = R.string.match_minute_format
    @JvmField val tourTitleFormat = R.string.match_tour_title_format
    @JvmField val score_format = R.string.match_score_format
    @JvmField val possessionValue = R.string.match_possession_value
}
