/*
 * Gives the comment screens' layout resource ids short names; each constant copies one R.layout
 * value, and the class has no other behaviour.
 */
package etalon.sports.ru.comment;

import etalon.sports.ru.R;

/**
 * Layouts of the comment screens and list rows.
 */
public final class CommentLayoutIds {
    public static final int childComment = R.layout.item_comment_list_child;
    public static final int childReply = R.layout.item_comment_list_child_reply;
    /**
     * commentItem names the item_comment_deleted layout, so code inflating commentItem gets that
     * layout.
     */
    public static final int commentItem = R.layout.item_comment_deleted;
    public static final int commentList = R.layout.activity_comment_list;
    public static final int footer = R.layout.item_comment_footer;
    public static final int fragmentCommentChildList = R.layout.fragment_comment_child_list;
    public static final int itemCommentListParentChild = R.layout.item_comment_list_parent_child;
    public static final int seeAll = R.layout.item_comment_see_all;
    public static final int item_comment_list_child_action = R.layout.item_comment_list_child_action;
    public static final int item_custom_ad = R.layout.item_comment_custom_ad;
    public static final int item_comment_list_parent = R.layout.item_comment_list_parent;
}
