/*
 * Gives the string resource ids of the news and blog post code fixed names. Each field is an int
 * id; the text itself, with any format arguments it takes, comes from the string resources through
 * getString, so changing wording means changing the resource, not this class.
 */
package etalon.sports.ru.content;

// String resources of the news and blog post screens and cards.
public final class StringRes {
    /**
     * Holds the id of a string resource, not a URL; the preview address is read from resources at
     * run time.
     */
    public static final int YOUTUBE_PREVIEW_URL = R.string.content_youtube_preview_url;
    public static final int badgeFirst = R.string.content_badge_first;
    public static final int badgeSecond = R.string.content_badge_second;
    public static final int blogs_title = R.string.content_blogs_title;
    public static final int commentHint = R.string.content_comment_hint;
    public static final int commentsEmpty = R.string.content_comments_empty;
    public static final int editorialLabel = R.string.content_editorial_label;
    /**
     * idCommunity, idFanBlogs, idInPresent and idLive are string resources despite the id prefix,
     * so they go to getString and never to findViewById.
     */
    public static final int idCommunity = R.string.content_community;
    public static final int idFanBlogs = R.string.content_fan_blogs;
    public static final int idInPresent = R.string.content_in_present;
    public static final int idLive = R.string.content_live;
    public static final int newsPhoto = R.string.content_news_photo;
    public static final int newsPhotoSavedNotification = R.string.content_news_photo_saved_notification;
    public static final int newsSource = R.string.content_news_source;
    public static final int news_list_lead_read_more = R.string.content_news_list_lead_read_more;
    public static final int news_title = R.string.content_news_title;
    public static final int news_url = R.string.content_news_url;
    public static final int noComments = R.string.content_no_comments;
    public static final int openPhoto = R.string.content_open_photo;
    public static final int photoSavedMessage = R.string.content_photo_saved_message;
    public static final int poll_users_voted = R.string.content_poll_users_voted;
    public static final int poll_you_and_users_voted = R.string.content_poll_you_and_users_voted;
    public static final int rating_zero = R.string.content_rating_zero;
    public static final int share_chooser = R.string.content_share_chooser;
    public static final int sponsoredLabel = R.string.content_sponsored_label;
}
