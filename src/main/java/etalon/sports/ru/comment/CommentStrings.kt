/*
 * Exposes the comment screens' string resource ids as properties of one singleton; each value is
 * an int id to hand to getString or a dialog builder, not the text itself.
 */
package etalon.sports.ru.comment

import etalon.sports.ru.R

/**
 * String ids of the comment screens and dialogs.
 */
object CommentStrings {
    val deleteDialogTitle = R.string.comment_delete_title
    val deleteDialogMessage = R.string.comment_delete_message
    val deleteDialogConfirm = R.string.comment_delete_confirm
    val deleteDialogCancel = R.string.comment_delete_cancel
    val anonymousName = R.string.comment_anonymous
    val banTime = R.string.comment_ban_time
    val banUntil = R.string.comment_ban_until
    val commentDeleted = R.string.comment_deleted
    val commentSent = R.string.comment_sent
    val child_action_title = R.string.comment_child_action
}
