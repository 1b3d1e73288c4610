/*
 * View id constants for the team screens; each field equals the R.id entry of the same name.
 * Because R.id values are app-wide, container, progressBar and recyclerView here hold the same
 * ints as the matching names used by the binding and by ViewIds.
 */
package etalon.sports.ru.team;

import etalon.sports.ru.R;

// View ids of the team screens.
public final class TeamIds {

    public static final int awayLogo = R.id.awayLogo;
    public static final int awayName = R.id.awayName;
    /**
     * Same R.id.container that ItemTeamLastMatchListBinding.bind searches for, so both refer to
     * one view id.
     */
    public static final int container = R.id.container;
    public static final int content = R.id.content;
    public static final int counter = R.id.counter;
    public static final int footer = R.id.footer;
    public static final int galleryDivider = R.id.galleryDivider;
    public static final int galleryIndicator = R.id.galleryIndicator;
    public static final int galleryPager = R.id.galleryPager;
    public static final int galleryTitle = R.id.galleryTitle;
    public static final int header = R.id.header;
    public static final int headerTitle = R.id.headerTitle;
    public static final int homeLogo = R.id.homeLogo;
    public static final int homeName = R.id.homeName;
    public static final int logo = R.id.logo;
    public static final int matchImage = R.id.matchImage;
    public static final int overlay = R.id.overlay;
    public static final int playerDivider = R.id.playerDivider;
    public static final int playerSubtitle = R.id.playerSubtitle;
    /**
     * Same int as ViewIds.progressBar. One id serves every layout that declares a view with that
     * name, and each lookup is scoped to the layout being searched.
     */
    public static final int progressBar = R.id.progressBar;
    public static final int recyclerView = R.id.recyclerView;
    public static final int referee = R.id.referee;
    public static final int score = R.id.score;
    public static final int scoreLayout = R.id.scoreLayout;
    public static final int separator = R.id.separator;
    public static final int sliderIndicator = R.id.sliderIndicator;
    public static final int sliderPager = R.id.sliderPager;
    public static final int sliderTitle = R.id.sliderTitle;
    public static final int statsImage = R.id.statsImage;
    public static final int statsSubtitle = R.id.statsSubtitle;
    public static final int statsTitle = R.id.statsTitle;
    public static final int swipeRefresh = R.id.swipeRefresh;
    public static final int time = R.id.time;
    public static final int venue = R.id.venue;

    /**
     * The private constructor means only the static ids are used; no instance is created.
     */
    private TeamIds() {
    }
}
