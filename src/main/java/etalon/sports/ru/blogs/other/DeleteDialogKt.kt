/*
 * Extension on AnalyticsSink that shows a delete confirmation dialog and reports each step. It
 * records an open event, then a confirm or cancel event from the matching button. Only the confirm
 * path calls onDeleteListener. All events carry the object type and id.
 */
package etalon.sports.ru.blogs.other

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import etalon.sports.ru.ObjectType
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.blogs.DialogResources
import tracking.AnalyticsSink

fun AnalyticsSink.showDeleteDialog(context: Context, type: ObjectType, objectId: String, onDeleteListener: () -> Unit) {
    // Logged as soon as the function runs, before the dialog appears, whatever the user later
    // picks.
    trackEvent(AnalyticsEvent.DELETE_OPEN_ACTION.pairParams(type, objectId))
    val dialog = MaterialDialog(context)

    dialog.cornerRadius(6f)

    dialog.title(DialogResources.deleteDialogTitle)
    dialog.message(DialogResources.deleteDialogMessage) { lineSpacing(1.25f) }
    dialog.positiveButton(DialogResources.deleteDialogConfirm)

    // The confirm event is tracked before the callback runs, and the dialog closes only after the
    // callback returns.
    dialog.positiveButton { _ ->
        trackEvent(AnalyticsEvent.DELETE_CONFIRM_ACTION.pairParams(type, objectId))
        onDeleteListener.invoke()
        dialog.dismiss()
    }

    dialog.negativeButton(DialogResources.deleteDialogCancel)

    // Cancel only tracks and closes. Other ways of closing the dialog are not tracked here.
    dialog.negativeButton(click = { _ ->
        trackEvent(AnalyticsEvent.DELETE_CANCEL_ACTION.pairParams(type, objectId))
        dialog.dismiss()
    })

    dialog.show()
}
