/*
 * Exposes the team drawable resource id as a single @DrawableRes constant.
 */
package etalon.sports.ru.team;

import androidx.annotation.DrawableRes;

public final class TeamResId {
    @DrawableRes
    public static final int iconId = R.drawable.team_vc;
}
