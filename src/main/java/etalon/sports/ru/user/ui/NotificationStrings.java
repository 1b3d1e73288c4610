/*
 * Collects string resource ids from etalon.sports.ru.R as @StringRes ints, so lint checks that
 * they reach string-taking calls; each is read once, when the class loads.
 */
package etalon.sports.ru.user.ui;

import androidx.annotation.StringRes;
import etalon.sports.ru.R;

/**
 * The own profile's and notification list's strings (labels, tab titles, info dialogs).
 */
public final class NotificationStrings {
    /**
     * Field names often differ from the resource names (TITLE_NEW is user_notifications_new,
     * notificationsTabTitle is user_tab_notifications), so check the right-hand side when editing
     * strings.xml.
     */
    @StringRes public static final int TITLE_NEW = R.string.user_notifications_new;
    @StringRes public static final int TITLE_EARLIER = R.string.user_notifications_earlier;
    @StringRes public static final int banUntil = R.string.user_ban_until;
    @StringRes public static final int bioEmpty = R.string.user_bio_empty;
    @StringRes public static final int countryInfoTitle = R.string.user_country_info_title;
    @StringRes public static final int countryInfoText = R.string.user_country_info_text;
    @StringRes public static final int ratingInfoTitle = R.string.user_rating_info_title;
    @StringRes public static final int ratingInfoText = R.string.user_rating_info_text;
    @StringRes public static final int defaultTitle = R.string.user_notification_default_title;
    @StringRes public static final int noNotifications = R.string.user_no_notifications;
    @StringRes public static final int notificationsTabTitle = R.string.user_tab_notifications;
    @StringRes public static final int postsTabTitle = R.string.user_tab_posts;
    @StringRes public static final int registrationDate = R.string.user_registration_date;
    /**
     * These three keep the resource name verbatim; removing any referenced string from resources
     * breaks compilation of this class.
     */
    @StringRes public static final int user_notification_empty_title = R.string.user_notification_empty_title;
    @StringRes public static final int user_recent_notification_comment_blog_post = R.string.user_recent_notification_comment_blog_post;
    @StringRes public static final int user_recent_notification_reply = R.string.user_recent_notification_reply;
}
