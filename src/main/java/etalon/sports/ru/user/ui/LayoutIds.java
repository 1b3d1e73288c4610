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
}
