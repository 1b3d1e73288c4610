/*
 * View id constants for the standings screens; each field equals the R.id entry of the same name.
 * R.id values are shared across the whole app, so fields such as progressBar and recyclerView hold
 * the same int as the fields of the same name in TeamIds. A lookup with either one finds the same
 * view inside whichever layout is searched.
 */
package etalon.sports.ru.standing;

import etalon.sports.ru.R;

// View ids of the standings screens.
public final class ViewIds {

    /**
     * Each value is read from R, so it equals the id that the inflated layout gives the view of
     * that name; a view missing from the layout being searched is simply not found.
     */
    public static final int bestText = R.id.bestText;
    public static final int changeText = R.id.changeText;
    public static final int chipGroup = R.id.chipGroup;
    public static final int divider = R.id.divider;
    public static final int drawsText = R.id.drawsText;
    public static final int emptyImage = R.id.emptyImage;
    public static final int emptyState = R.id.emptyState;
    public static final int fab = R.id.fab;
    public static final int filterScroll = R.id.filterScroll;
    public static final int formText = R.id.formText;
    public static final int formView = R.id.formView;
    public static final int gamesText = R.id.gamesText;
    public static final int goalsAgainstText = R.id.goalsAgainstText;
    public static final int goalsForText = R.id.goalsForText;
    public static final int iconView = R.id.iconView;
    public static final int imageView = R.id.imageView;
    public static final int includedBar = R.id.includedBar;
    public static final int loadingState = R.id.loadingState;
    public static final int lossesText = R.id.lossesText;
    public static final int messageText = R.id.messageText;
    public static final int nameText = R.id.nameText;
    public static final int overlayView = R.id.overlayView;
    public static final int pointsText = R.id.pointsText;
    public static final int positionText = R.id.positionText;
    public static final int progressBar = R.id.progressBar;
    public static final int recyclerView = R.id.recyclerView;
    public static final int refreshLayout = R.id.refreshLayout;
    public static final int rootLayout = R.id.rootLayout;
    public static final int scoreText = R.id.scoreText;
    /**
     * spinner and progressBar are distinct ids, so a layout can carry both views and each is found
     * on its own.
     */
    public static final int spinner = R.id.spinner;
    public static final int toolbar = R.id.toolbar;
    public static final int totalText = R.id.totalText;
    public static final int trendText = R.id.trendText;
    public static final int winsText = R.id.winsText;
    public static final int worstText = R.id.worstText;

    /**
     * The private constructor means only the static fields are used; no instance is created.
     */
    private ViewIds() {
    }
}
