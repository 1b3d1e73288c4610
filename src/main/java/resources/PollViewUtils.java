/*
 * Gives R.id values static aliases under the ids' own names, so the rows' views can be looked up
 * through this holder.
 */
package resources;

import etalon.sports.ru.R;

// View ids of the chat and poll rows.
public final class PollViewUtils {

    public static final int arrow = R.id.arrow;
    public static final int container = R.id.container;
    public static final int date = R.id.date;
    public static final int divider = R.id.divider;
    public static final int headline = R.id.headline;
    public static final int icon = R.id.icon;
    public static final int label = R.id.label;
    public static final int logo = R.id.logo;
    public static final int rightIcon = R.id.rightIcon;
    public static final int score = R.id.score;
    /**
     * score, scoreHome and scoreAway are three separate ids.
     */
    public static final int scoreAway = R.id.scoreAway;
    public static final int scoreHome = R.id.scoreHome;
    public static final int separator = R.id.separator;
    public static final int spacer = R.id.spacer;
    public static final int status = R.id.status;
    /**
     * label, subtitle and title are the same ids as ViewIds.label, ViewIds.subtitle and
     * ViewIds.title, since both classes read R.id.
     */
    public static final int subtitle = R.id.subtitle;
    public static final int teamLogo = R.id.teamLogo;
    public static final int title = R.id.title;

    private PollViewUtils() {
    }
}
