/*
 * Copies view ids from etalon.sports.ru.R into named constants, so news and blog post item code
 * can look views up through one class. Each value equals its R.id field, so
 * findViewById(ViewIds.title) and findViewById(R.id.title) find the same view. The class holds
 * only constants and cannot be created.
 */
package etalon.sports.ru.content;

import etalon.sports.ru.R;

// View ids of the news and blog post items.
public final class ViewIds {

    /**
     * An id is just an int, so a shared name such as title or icon finds whichever view carries
     * that id inside the view it is searched from, and one constant serves every item layout that
     * uses the id.
     */
    public static final int anchoredView = R.id.anchoredView;
    public static final int author = R.id.author;
    public static final int canvasText = R.id.canvasText;
    public static final int cardTitle = R.id.cardTitle;
    public static final int chipGroup = R.id.chipGroup;
    public static final int countAnchor = R.id.countAnchor;
    public static final int dislikeIcon = R.id.dislikeIcon;
    public static final int divider = R.id.divider;
    public static final int downloadAction = R.id.downloadAction;
    public static final int ellipsizeText = R.id.ellipsizeText;
    public static final int firstCanvasText = R.id.firstCanvasText;
    public static final int firstIcon = R.id.firstIcon;
    public static final int firstText = R.id.firstText;
    public static final int firstView = R.id.firstView;
    public static final int footer = R.id.footer;
    public static final int frame = R.id.frame;
    public static final int group = R.id.group;
    public static final int groupImage = R.id.groupImage;
    public static final int headline = R.id.headline;
    public static final int icon = R.id.icon;
    public static final int image = R.id.image;
    public static final int imageFullscreenRoot = R.id.imageFullscreenRoot;
    public static final int label = R.id.label;
    public static final int leadingIcon = R.id.leadingIcon;
    public static final int likeIcon = R.id.likeIcon;
    public static final int likesCountText = R.id.likesCountText;
    public static final int linearContainer = R.id.linearContainer;
    public static final int pollGroup = R.id.pollGroup;
    public static final int secondIcon = R.id.secondIcon;
    public static final int secondText = R.id.secondText;
    public static final int secondView = R.id.secondView;
    public static final int secondaryText = R.id.secondaryText;
    public static final int space = R.id.space;
    public static final int subtitle = R.id.subtitle;
    public static final int thirdIcon = R.id.thirdIcon;
    public static final int title = R.id.title;
    public static final int toolbar = R.id.toolbar;
    public static final int viewOne = R.id.viewOne;
    public static final int viewThree = R.id.viewThree;
    public static final int viewTwo = R.id.viewTwo;
    public static final int webView = R.id.webView;
    public static final int zeroCountAnchor = R.id.zeroCountAnchor;

    /**
     * With the private constructor and the final class, nothing, not even a subclass, can create
     * an instance.
     */
    private ViewIds() {
    }
}
