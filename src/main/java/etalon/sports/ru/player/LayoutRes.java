/*
 * Names the layouts that the player and squad views inflate, each field copying an R.layout value.
 * Several names lead to the same layout, so a field name alone does not tell which XML file is
 * used.
 */
package etalon.sports.ru.player;

import etalon.sports.ru.R;

// Layouts of the player and squad screens.
public final class LayoutRes {

    /**
     * careerStats and item_player_summary_stat_matches_list hold the same layout, as do
     * fragment_player_career and playerCareer. Pointing one of a pair elsewhere leaves its twin
     * unchanged.
     */
    public static final int careerStats = R.layout.item_player_summary_stat_matches_list;
    public static final int fragment_player_career = R.layout.fragment_player_career;
    public static final int itemSquadPlayer = R.layout.item_squad_player;
    public static final int itemSquadPosition = R.layout.item_squad_position;
    public static final int item_player_career = R.layout.item_player_career;
    public static final int item_player_career_total = R.layout.item_player_career_total;
    public static final int item_player_matches = R.layout.item_player_matches;
    public static final int item_player_matches_stat = R.layout.item_player_matches_stat;
    public static final int item_player_previous_match = R.layout.item_player_summary_previous;
    public static final int item_player_season_date = R.layout.item_player_season_date;
    public static final int item_player_summary_career = R.layout.item_player_summary_career;
    /**
     * item_player_summary_goals points at item_player_summary_stat_goals_assists. summaryGoals
     * points at the layout actually named item_player_summary_goals.
     */
    public static final int item_player_summary_goals = R.layout.item_player_summary_stat_goals_assists;
    public static final int item_player_summary_matches = R.layout.item_player_summary_matches;
    public static final int item_player_summary_stat_matches = R.layout.item_player_summary_stat_matches;
    public static final int item_player_summary_stat_matches_list = R.layout.item_player_summary_stat_matches_list;
    public static final int playerCareer = R.layout.fragment_player_career;
    public static final int summaryGoals = R.layout.item_player_summary_goals;
}
