package etalon.sports.ru.comment;

import etalon.sports.ru.R;

/**
 * Popup menu of a reply in a comment thread.
 */
public final class CommentMenuIds {
    public static final int commentItem = R.menu.comment_child_item;
}
