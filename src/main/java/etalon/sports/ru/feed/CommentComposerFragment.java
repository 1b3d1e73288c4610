/*
 * Holds view ids as public static final int constants, each copied from the R.id field of the same
 * name, so Java and Kotlin callers can name a view through this one class. It has no state and no
 * behaviour beyond these values.
 */
package etalon.sports.ru.feed;

import etalon.sports.ru.R;

// View ids of the feed screens and rows (their bindings in app.feed.binding look them up here).
public final class CommentComposerFragment {

    /**
     * Each constant equals the R.id field of the same name, so findViewById with either one finds
     * the same view. If an id is renamed in a layout, this class stops compiling until the
     * matching line is changed.
     */
    public static final int badge = R.id.badge;
    public static final int blogsRecycler = R.id.blogsRecycler;
    public static final int checkBox = R.id.checkBox;
    public static final int checkSubtitle = R.id.checkSubtitle;
    public static final int checkTitle = R.id.checkTitle;
    public static final int content = R.id.content;
    public static final int countText = R.id.countText;
    public static final int dateText = R.id.dateText;
    public static final int divider = R.id.divider;
    public static final int errorText = R.id.errorText;
    public static final int extraText = R.id.extraText;
    public static final int extrasRow = R.id.extrasRow;
    public static final int feedRecycler = R.id.feedRecycler;
    public static final int firstText = R.id.firstText;
    public static final int footerBlock = R.id.footerBlock;
    public static final int footerText = R.id.footerText;
    public static final int header = R.id.header;
    public static final int headerBlock = R.id.headerBlock;
    public static final int icon = R.id.icon;
    public static final int indicatorBlock = R.id.indicatorBlock;
    public static final int logo = R.id.logo;
    public static final int pageIndicator = R.id.pageIndicator;
    public static final int pager = R.id.pager;
    public static final int progressBar = R.id.progressBar;
    public static final int progressBlock = R.id.progressBlock;
    public static final int refreshLayout = R.id.refreshLayout;
    public static final int refreshRecycler = R.id.refreshRecycler;
    public static final int resultText = R.id.resultText;
    public static final int scoreText = R.id.scoreText;
    public static final int secondText = R.id.secondText;
    public static final int shimmer = R.id.shimmer;
    public static final int statusText = R.id.statusText;
    public static final int subtitleText = R.id.subtitleText;
    public static final int tabs = R.id.tabs;
    public static final int tabsShimmer = R.id.tabsShimmer;
    public static final int titleText = R.id.titleText;
    public static final int venueText = R.id.venueText;
    public static final int viewPager = R.id.viewPager;

    /**
     * The private constructor keeps the class from being instantiated outside itself, so callers
     * only ever read the static fields.
     */
    private CommentComposerFragment() {
    }
}
