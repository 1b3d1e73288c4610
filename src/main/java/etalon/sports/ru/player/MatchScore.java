/*
 * Holds the drawable ids a squad row uses: one background for each playing position, one for an
 * unknown position, and a default player photo. Each value is copied from R.drawable.
 */
package etalon.sports.ru.player;

import etalon.sports.ru.R;

// Drawables of the squad rows: position backgrounds and the player placeholder.
public final class MatchScore {

    public static final int defenderBackground = R.drawable.player_position_defender;
    public static final int forwardBackground = R.drawable.player_position_forward;
    public static final int goalkeeperBackground = R.drawable.player_position_goalkeeper;
    public static final int midfielderBackground = R.drawable.player_position_midfielder;
    public static final int playerPlaceholder = R.drawable.player_photo_default;
    public static final int unknownPositionBackground = R.drawable.player_position_unknown;
}
