/*
 * Layout resource ids of the team tab; the names mix two styles, but each equals its R.layout
 * entry.
 */
package etalon.sports.ru.team;

import etalon.sports.ru.R;

// Layouts of the team tab.
public final class TeamLayouts {

    public static final int TEAM_FRAGMENT = R.layout.fragment_team;
    /**
     * TOP_PLAYER points at item_team_last_match_list, the same layout ItemTeamLastMatchListBinding
     * inflates.
     */
    public static final int TOP_PLAYER = R.layout.item_team_last_match_list;
    public static final int header = R.layout.team_header;
    public static final int match = R.layout.team_match;
    public static final int stats = R.layout.team_stats;

    private TeamLayouts() {
    }
}
