/*
 * Copies view ids from the imported etalon.sports.ru.R into constants named exactly like the ids,
 * so code in this package reaches them through one class; LayoutIds instead resolves R in its own
 * package. Each field is a plain int set from R.id when the class loads, and the class only holds
 * static members.
 */
package etalon.sports.ru.user.ui;

import etalon.sports.ru.R;

// View ids of the user profile and notification screens.
public final class NotificationIds {

    /**
     * Every name matches an android:id in some layout, so renaming or removing that id breaks
     * compilation here until this line changes too.
     */
    public static final int anchorReactions = R.id.anchorReactions;
    public static final int appBar = R.id.appBar;
    public static final int arrow_img = R.id.arrow_img;
    /**
     * snake_case names such as badge_img and card_title keep the XML spelling verbatim; nothing
     * here maps one naming style onto the other.
     */
    public static final int badge_img = R.id.badge_img;
    public static final int card_badge_img = R.id.card_badge_img;
    public static final int card_subtitle = R.id.card_subtitle;
    public static final int card_title = R.id.card_title;
    public static final int commentStatus = R.id.commentStatus;
    public static final int container = R.id.container;
    public static final int contentLayout = R.id.contentLayout;
    public static final int contentRecyclerView = R.id.contentRecyclerView;
    public static final int count = R.id.count;
    public static final int cropProgressBar = R.id.cropProgressBar;
    public static final int cropView = R.id.cropView;
    /**
     * These are plain ints with no tie to any layout: findViewById with an id that the inflated
     * layout lacks returns null rather than failing here.
     */
    public static final int date = R.id.date;
    public static final int divider = R.id.divider;
    public static final int emptyText = R.id.emptyText;
    public static final int emptyView = R.id.emptyView;
    public static final int extra_text = R.id.extra_text;
    public static final int firstIcon = R.id.firstIcon;
    public static final int firstInput = R.id.firstInput;
    public static final int firstView = R.id.firstView;
    public static final int footer = R.id.footer;
    public static final int header = R.id.header;
    public static final int headerView = R.id.headerView;
    public static final int icon = R.id.icon;
    public static final int icon_img = R.id.icon_img;
    public static final int imgAvatar = R.id.imgAvatar;
    public static final int imgDislike = R.id.imgDislike;
    public static final int imgLike = R.id.imgLike;
    public static final int imgParentAvatar = R.id.imgParentAvatar;
    /**
     * label1 to label8 are eight separate ids; code that picks among them by number has to name
     * each constant, since no array of them exists here.
     */
    public static final int label1 = R.id.label1;
    public static final int label2 = R.id.label2;
    public static final int label3 = R.id.label3;
    public static final int label4 = R.id.label4;
    public static final int label5 = R.id.label5;
    public static final int label6 = R.id.label6;
    public static final int label7 = R.id.label7;
    public static final int label8 = R.id.label8;
    public static final int layoutAvatar = R.id.layoutAvatar;
    public static final int layoutChat = R.id.layoutChat;
    public static final int layoutContent = R.id.layoutContent;
    public static final int logo = R.id.logo;
    public static final int logo_img = R.id.logo_img;
    public static final int parentTitleTextView = R.id.parentTitleTextView;
    public static final int progressBar = R.id.progressBar;
    public static final int progressBlock = R.id.progressBlock;
    public static final int reactionsLayout = R.id.reactionsLayout;
    public static final int recyclerView = R.id.recyclerView;
    public static final int refreshLayout = R.id.refreshLayout;
    public static final int score = R.id.score;
    public static final int screenTitle = R.id.screenTitle;
    public static final int secondIcon = R.id.secondIcon;
    public static final int secondInput = R.id.secondInput;
    public static final int secondView = R.id.secondView;
    public static final int separator = R.id.separator;
    public static final int shadow = R.id.shadow;
    public static final int status = R.id.status;
    public static final int subtitle = R.id.subtitle;
    public static final int subtitleView = R.id.subtitleView;
    public static final int tabBar = R.id.tabBar;
    public static final int tabContainer = R.id.tabContainer;
    public static final int tabLayout = R.id.tabLayout;
    public static final int team = R.id.team;
    public static final int thirdIcon = R.id.thirdIcon;
    public static final int time = R.id.time;
    public static final int title = R.id.title;
    public static final int titleView = R.id.titleView;
    public static final int toolbar = R.id.toolbar;
    /**
     * The list is sorted by id name, ignoring case, with the txt* group at the end; a second field
     * with the same name would not compile, so placing new ids in order makes clashes easy to
     * spot.
     */
    public static final int txtComment = R.id.txtComment;
    public static final int txtDate = R.id.txtDate;
    public static final int txtName = R.id.txtName;
    public static final int txtParent = R.id.txtParent;
    public static final int txtParentComment = R.id.txtParentComment;
    public static final int txtParentUserName = R.id.txtParentUserName;
    public static final int txtReactionCount = R.id.txtReactionCount;
    public static final int txtReply = R.id.txtReply;
    public static final int txtStatus = R.id.txtStatus;
    public static final int txtTitle = R.id.txtTitle;
    public static final int txtUserName = R.id.txtUserName;
    public static final int viewPager = R.id.viewPager;

    /**
     * The private constructor stops any instance from being created outside this class.
     */
    private NotificationIds() {
    }
}
