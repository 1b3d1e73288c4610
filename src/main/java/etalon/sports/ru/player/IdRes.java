/*
 * Gives the player and squad code one class of short names for view ids. Each public static final
 * int copies the matching value from R.id, so IdRes.title and R.id.title are the same number and
 * find the same view. The class has no behaviour of its own.
 */
package etalon.sports.ru.player;

import etalon.sports.ru.R;

// View ids of the player and squad screens.
public final class IdRes {

    /**
     * Each field keeps the exact name of its R.id entry, snake_case and camelCase alike. A field
     * can therefore be traced by searching the layout XML for that same id.
     */
    public static final int any_team_card = R.id.any_team_card;
    public static final int app_bar = R.id.app_bar;
    public static final int avatar_image = R.id.avatar_image;
    /**
     * The away pair (awayProgressbar, awayValue) and the home pair (homeProgressbar, homeValue)
     * are separate R.id entries with different values. Code that fills one side must use the
     * fields of that side.
     */
    public static final int awayProgressbar = R.id.awayProgressbar;
    public static final int awayValue = R.id.awayValue;
    public static final int background_image = R.id.background_image;
    public static final int caption = R.id.caption;
    public static final int collapsing_toolbar = R.id.collapsing_toolbar;
    public static final int container = R.id.container;
    public static final int content = R.id.content;
    public static final int date = R.id.date;
    public static final int divider = R.id.divider;
    public static final int divider_bottom = R.id.divider_bottom;
    public static final int divider_middle = R.id.divider_middle;
    public static final int divider_top = R.id.divider_top;
    public static final int extra_info = R.id.extra_info;
    public static final int footer_divider = R.id.footer_divider;
    public static final int guideline = R.id.guideline;
    public static final int homeProgressbar = R.id.homeProgressbar;
    public static final int homeValue = R.id.homeValue;
    public static final int linear = R.id.linear;
    public static final int logo_image = R.id.logo_image;
    public static final int lossesText = R.id.lossesText;
    public static final int name = R.id.name;
    public static final int photo = R.id.photo;
    public static final int playerNumber = R.id.playerNumber;
    public static final int playerPosition = R.id.playerPosition;
    public static final int playerStats = R.id.playerStats;
    public static final int pointsText = R.id.pointsText;
    public static final int rankText = R.id.rankText;
    public static final int score = R.id.score;
    /**
     * srt, srt1 and srt2 are three separate R.id entries, each holding a different value.
     */
    public static final int srt = R.id.srt;
    public static final int srt1 = R.id.srt1;
    public static final int srt2 = R.id.srt2;
    public static final int statsAsistances = R.id.statsAsistances;
    public static final int statsDivider = R.id.statsDivider;
    public static final int statsGoals = R.id.statsGoals;
    public static final int statsMatches = R.id.statsMatches;
    public static final int statsRatingValue = R.id.statsRatingValue;
    public static final int statsTime = R.id.statsTime;
    public static final int status = R.id.status;
    public static final int subtitle = R.id.subtitle;
    public static final int tabs = R.id.tabs;
    public static final int text_user_info = R.id.text_user_info;
    public static final int text_user_sir_name = R.id.text_user_sir_name;
    public static final int title = R.id.title;
    public static final int toolbar = R.id.toolbar;
    public static final int toolbar_title = R.id.toolbar_title;
    public static final int value = R.id.value;
    public static final int viewpager = R.id.viewpager;
    public static final int winsText = R.id.winsText;

    /**
     * The constructor is private and empty, so the class is only a holder of constants and cannot
     * be instantiated.
     */
    private IdRes() {
    }
}
