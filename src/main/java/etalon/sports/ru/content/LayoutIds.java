/*
 * Gathers the layout resource ids of the article rows under constant names, so adapters and
 * screens can pick a row layout by one of these ints and inflate it. Several names resolve to the
 * same layout, so a constant does not mark one row kind alone.
 */
package etalon.sports.ru.content;

// Layouts of the article rows (news and blog post screens) and the full-screen image.
public final class LayoutIds {
    public static final int DESCRIPTION = R.layout.item_news_description;
    public static final int DUGOUT = R.layout.item_news_dugout;
    public static final int NEWS_STATUS = R.layout.item_news_status;
    public static final int POLL = R.layout.item_news_poll;
    public static final int REACTION_PANEL = R.layout.item_post_reaction_panel;
    public static final int activityImageFullscreen = R.layout.activity_image_fullscreen;
    /**
     * bettingImage, item_news_image and linkedImage all hold R.layout.item_news_image, so they
     * compare equal; code that tells rows apart by these ints sees them as one kind.
     */
    public static final int bettingImage = R.layout.item_news_image;
    public static final int bulletList = R.layout.item_news_bullet_list;
    public static final int itemNewsHeader = R.layout.item_news_header;
    public static final int item_news_iframe = R.layout.item_news_iframe;
    public static final int item_news_image = R.layout.item_news_image;
    public static final int item_news_show_full_article = R.layout.item_news_show_full_article;
    public static final int item_news_subscribe_disable_ads = R.layout.item_news_subscribe_disable_ads;
    public static final int item_news_subtitle = R.layout.item_news_subtitle;
    public static final int item_news_tags = R.layout.item_news_tag_list;
    public static final int item_poll = R.layout.item_poll;
    /**
     * link inflates the paragraph layout, not a layout of its own.
     */
    public static final int link = R.layout.item_news_paragraph;
    public static final int linkedImage = R.layout.item_news_image;
    public static final int newsInfo = R.layout.item_news_info;
    public static final int newsInstagram = R.layout.item_news_instagram;
    /**
     * newsQuestion is the layout that ItemNewsWrittenByModerAddCommentListBinding inflates and
     * binds.
     */
    public static final int newsQuestion = R.layout.item_news_written_by_moder_add_comment_list;
    public static final int newsTwitter = R.layout.item_news_twitter;
    public static final int photoLabel = R.layout.item_news_photo;
    public static final int placeholder = R.layout.item_news_placeholder;
    public static final int spacer = R.layout.item_news_spacer;
}
