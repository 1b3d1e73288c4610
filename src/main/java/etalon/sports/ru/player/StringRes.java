/*
 * Collects the string ids that the player and squad screens use, each copied from R.string.
 * Callers pass these fields wherever a string resource id is expected.
 */
package etalon.sports.ru.player;

import etalon.sports.ru.R;

// String resources of the player and squad screens.
public final class StringRes {

    public static final int assistsTitle = R.string.player_assists_title;
    public static final int goalkeeperStatsTitle = R.string.player_goalkeeper_stats_title;
    public static final int playerStatsTitle = R.string.player_stats_title;
    public static final int player_last_vs = R.string.player_last_vs;
    public static final int player_match_score = R.string.player_match_score;
    /**
     * The player_result_* fields point at the player_last_* strings. To change the text of
     * player_result_draw, edit player_last_draw, and do the same for loss and win.
     */
    public static final int player_result_draw = R.string.player_last_draw;
    public static final int player_result_loss = R.string.player_last_loss;
    public static final int player_result_win = R.string.player_last_win;
    public static final int positionDefender = R.string.position_defender;
    public static final int positionForward = R.string.position_forward;
    public static final int positionGoalkeeper = R.string.position_goalkeeper;
    public static final int positionMidfielder = R.string.position_midfielder;
    public static final int positionUnknown = R.string.position_unknown;
    public static final int profile_info_career_summary_total = R.string.profile_info_career_summary_total;
    public static final int scoredTitle = R.string.player_scored_title;
    public static final int statsFormat = R.string.player_stats_format;
}
