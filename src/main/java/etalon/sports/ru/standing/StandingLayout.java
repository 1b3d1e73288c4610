/*
 * Layout resource ids of the standings screens and list items; each field equals the R.layout
 * entry of the same name.
 */
package etalon.sports.ru.standing;

import etalon.sports.ru.R;

// Layouts of the standings screens.
public final class StandingLayout {

    public static final int activityHomeTournament = R.layout.activity_home_tournament;
    public static final int itemHomeStandingTeam = R.layout.item_home_standing_team;
    public static final int itemStandingHeader = R.layout.item_standing_header;
    public static final int itemStandingList = R.layout.item_standing_list;
    public static final int itemStandingTeam = R.layout.item_standing_team;

    /**
     * The private constructor keeps this a holder of static ids only.
     */
    private StandingLayout() {
    }
}
