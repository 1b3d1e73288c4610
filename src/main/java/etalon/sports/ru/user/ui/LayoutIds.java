/*
 * Exposes layout resource ids as @LayoutRes ints, so lint flags them where another resource kind
 * is expected; R here is the class of this same package, since none is imported.
 */
package etalon.sports.ru.user.ui;

import androidx.annotation.LayoutRes;

/**
 * Layouts of the profile screens and their rows.
 */
public final class LayoutIds {
    @LayoutRes public static final int fragmentUserAuthorized = R.layout.fragment_user_authorized;
    @LayoutRes public static final int FRAGMENT_USER_BLOG_POST_LIST = R.layout.fragment_user_blog_post_list;
    @LayoutRes public static final int itemHistoryComment = R.layout.item_history_comment;
    @LayoutRes public static final int itemHistoryChat = R.layout.item_history_chat;
    @LayoutRes public static final int fragmentRecentNotification = R.layout.fragment_recent_notification;
    /**
     * infoDialog is backed by dialog_user_profile_item, so search by that file name when changing
     * it.
     */
    @LayoutRes public static final int infoDialog = R.layout.dialog_user_profile_item;
    // The notification list's rows (user.ui.notification delegates).
    @LayoutRes public static final int L_NOTIFICATION_BASE = R.layout.item_user_notification_label;
    /**
     * Same layout as L_NOTIFICATION_BASE, so both constants hold one id and rows using either
     * inflate identical views.
     */
    @LayoutRes public static final int L_NOTIFICATION_REACTION_LABEL = R.layout.item_user_notification_label;
    @LayoutRes public static final int L_NOTIFICATION_LIKE = R.layout.item_user_notification_like_comment;
    @LayoutRes public static final int L_NOTIFICATION_COMMENT = R.layout.item_user_notification_comment;
    @LayoutRes public static final int L_NOTIFICATION_REACTION = R.layout.item_user_notification_reply_chat;
}
