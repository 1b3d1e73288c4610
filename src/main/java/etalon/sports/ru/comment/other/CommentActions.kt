/*
 * Extension functions on AnalyticsSink that tie comment UI actions to analytics events. One shows
 * a delete confirmation dialog and logs when it opens and when the user confirms or cancels. The
 * other logs which entry point led the user to the comments section.
 */
package etalon.sports.ru.comment.other

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import tracking.AnalyticsSink
import etalon.sports.ru.ObjectType
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.comment.CommentSectionType
import etalon.sports.ru.comment.CommentStrings

fun AnalyticsSink.showDeleteDialog(
        context: Context,
        contentType: ObjectType,
        commentId: String,
        onDeleteListener: () -> Unit
) {
    // The open event is logged before the dialog appears. Closing the dialog without pressing
    // either button logs nothing further.
    trackEvent(AnalyticsEvent.DELETE_OPEN_ACTION.pairParams(contentType, commentId))
    MaterialDialog(context).show {
        cornerRadius(6f)
        title(CommentStrings.deleteDialogTitle)
        message(CommentStrings.deleteDialogMessage) { lineSpacing(1.25f) }
        positiveButton(CommentStrings.deleteDialogConfirm) {
            // Inside the show block the receiver is the MaterialDialog, so the qualified this is
            // needed to reach the AnalyticsSink. The confirm event is logged before
            // onDeleteListener runs, and the dialog is then dismissed.
            this@showDeleteDialog.trackEvent(AnalyticsEvent.DELETE_CONFIRM_ACTION.pairParams(contentType, commentId))
            onDeleteListener()
            dismiss()
        }
        negativeButton(CommentStrings.deleteDialogCancel) {
            this@showDeleteDialog.trackEvent(AnalyticsEvent.DELETE_CANCEL_ACTION.pairParams(contentType, commentId))
            dismiss()
        }
    }
}

fun AnalyticsSink.trackCommentsOpen(
    commentPath: CommentSectionType,
) {
    // Section types other than ICON, SNIPPET and SEE_ALL fall into the empty else branch and send
    // no event.
    when (commentPath) {
        CommentSectionType.ICON -> trackEvent(AnalyticsEvent.TO_COMMENTS.singleParam("icon"))
        CommentSectionType.SNIPPET -> trackEvent(AnalyticsEvent.TO_COMMENTS.singleParam("snippet"))
        CommentSectionType.SEE_ALL -> trackEvent(AnalyticsEvent.TO_COMMENTS.singleParam("see_all"))
        else -> {}
    }
}
