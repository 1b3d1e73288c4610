/*
 * Collects view and menu item ids from the app's R class under the names the comment code uses, so
 * comment rows, history rows and notification rows can all look up views through one class. Each
 * constant is a copy of an R.id value and holds no state or behaviour. Many names below point at
 * the same id, so they can be used interchangeably, and renaming or removing one R.id breaks every
 * alias that copies it.
 */
package etalon.sports.ru.comment;

import etalon.sports.ru.R;

/**
 * View and menu item ids of the comment screens, rows and their popup menus.
 */
public final class CommentIds {
    /**
     * Ids of the thread row views and of the items in their popup menus; each constant keeps the
     * name of the R.id it copies.
     */
    public static final int actionBan = R.id.actionBan;
    public static final int actionCopy = R.id.actionCopy;
    public static final int actionDelete = R.id.actionDelete;
    public static final int actionDislike = R.id.actionDislike;
    public static final int actionEdit = R.id.actionEdit;
    public static final int actionLike = R.id.actionLike;
    public static final int actionReport = R.id.actionReport;
    public static final int avatarView = R.id.avatarView;
    public static final int banItem = R.id.banItem;
    public static final int commentView = R.id.commentView;
    public static final int constraintLayout = R.id.constraintLayout;
    public static final int container = R.id.container;
    public static final int copyItem = R.id.copyItem;
    public static final int dateView = R.id.dateView;
    public static final int deleteItem = R.id.deleteItem;
    public static final int dislikeButton = R.id.dislikeButton;
    public static final int dislikeItem = R.id.dislikeItem;
    public static final int editItem = R.id.editItem;
    public static final int likeButton = R.id.likeButton;
    public static final int likeItem = R.id.likeItem;
    public static final int moreIcon = R.id.moreIcon;
    public static final int nameView = R.id.nameView;
    public static final int ratingPlaceholder = R.id.ratingPlaceholder;
    public static final int ratingText = R.id.ratingText;
    public static final int repliesHidden = R.id.repliesHidden;
    public static final int repliesIcon = R.id.repliesIcon;
    public static final int repliesShown = R.id.repliesShown;
    public static final int reportItem = R.id.reportItem;
    // The user's comment history rows (user.ui.history holders).
    public static final int actionAnswer = R.id.actionAnswer;
    public static final int actionBlock = R.id.actionBlock;
    /**
     * reactionAnchor, txtReactionCount, imgLike, imgDislike and imgAvatar are copied again under
     * the notification names below, so history and notification holders find the same views.
     */
    public static final int reactionAnchor = R.id.reactionAnchor;
    public static final int txtReactionCount = R.id.txtReactionCount;
    public static final int imgDislike = R.id.imgDislike;
    public static final int imgLike = R.id.imgLike;
    public static final int imgAvatar = R.id.imgAvatar;
    public static final int txtOpen = R.id.txtOpen;
    public static final int txtTitle = R.id.txtTitle;
    public static final int txtDate = R.id.txtDate;
    public static final int txtComment = R.id.txtComment;
    public static final int txtStatus = R.id.txtStatus;
    public static final int imgMore = R.id.imgMore;
    public static final int btnOpenContent = R.id.btnOpenContent;
    // The comment notification rows (user.ui.notification holders; layout item_user_notification_comment)
    // and their menu items in the shared comment_item menu.
    public static final int content_layout = R.id.contentLayout;
    /**
     * Both content_layout on the line above and commentContainer resolve to R.id.contentLayout, so
     * a lookup by either name returns the same view.
     */
    public static final int commentContainer = R.id.contentLayout;
    public static final int img_like = R.id.imgLike;
    public static final int likeIconImageView = R.id.imgLike;
    public static final int img_dislike = R.id.imgDislike;
    public static final int dislikeIconImageView = R.id.imgDislike;
    public static final int txt_counter = R.id.txtReactionCount;
    /**
     * txtReactionCount, txt_counter and ratingTextView are three names for one id.
     */
    public static final int ratingTextView = R.id.txtReactionCount;
    public static final int rating_anchor = R.id.reactionAnchor;
    public static final int img_avatar = R.id.imgAvatar;
    public static final int imageView = R.id.imgAvatar;
    public static final int txt_title = R.id.txtTitle;
    public static final int txt_message = R.id.txtMessage;
    /**
     * txt_message and notificationReplyCommentTextView share R.id.txtMessage, which has no alias
     * among the history-row names.
     */
    public static final int notificationReplyCommentTextView = R.id.txtMessage;
    /**
     * replyNotificationTextView resolves to R.id.txtOpen, the same id as txtOpen in the history
     * block, not to txtMessage.
     */
    public static final int replyNotificationTextView = R.id.txtOpen;
    public static final int txt_time = R.id.txtDate;
    public static final int commentTimeTextView = R.id.txtDate;
    /**
     * txtDate, txt_time, commentTimeTextView and dateTextView all resolve to R.id.txtDate.
     */
    public static final int dateTextView = R.id.txtDate;
    public static final int txt_body = R.id.txtComment;
    public static final int commentBodyTextView = R.id.txtComment;
    public static final int txt_status = R.id.txtStatus;
    /**
     * nicknameTextView resolves to R.id.txtStatus, so it finds the same view as txtStatus and
     * txt_status.
     */
    public static final int nicknameTextView = R.id.txtStatus;
    /**
     * peekAndPopView is another name for the R.id.imgMore id.
     */
    public static final int peekAndPopView = R.id.imgMore;
    public static final int action_report = R.id.actionReport;
    /**
     * action_report and actionComplain both equal actionReport from the first block, so a menu
     * handler comparing against any of the three matches the same item.
     */
    public static final int actionComplain = R.id.actionReport;
    public static final int action_edit = R.id.actionEdit;
    public static final int action_delete = R.id.actionDelete;
    public static final int action_reply = R.id.actionReply;
    /**
     * actionReply and action_reply are equal; action_quote and action_share below exist only under
     * their snake_case names.
     */
    public static final int actionReply = R.id.actionReply;
    public static final int action_quote = R.id.actionQuote;
    public static final int action_share = R.id.actionShare;
}
