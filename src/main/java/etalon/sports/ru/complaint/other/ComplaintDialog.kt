/*
 * Shows a Material dialog in which the user types a complaint, and reports each step to the
 * analytics sink. An open event is tracked before the dialog appears. Sending tracks the text and
 * then passes it to the caller's listener; cancelling tracks either a draft or a plain cancel.
 */
package etalon.sports.ru.complaint.other

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.input
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.complaint.ComplaintType
import etalon.sports.ru.complaint.R
import tracking.AnalyticsSink

fun AnalyticsSink.showComplaintDialog(context: Context,
                                      complaintType: ComplaintType,
                                      objectId: String,
                                      onPositiveListener: (String) -> Unit) {
    trackEvent(AnalyticsEvent.REPORT_OPEN_ACTION.pairParams(complaintType, objectId))
    val complaintDialog = MaterialDialog(context).apply {
        title(R.string.report_content)
        cornerRadius(4f)
        // Empty input is allowed, so Send also fires with an empty string.
        input(hintRes = R.string.report_content_hint, allowEmpty = true)
        positiveButton(R.string.report_content_send_button) {
            trackEvent(AnalyticsEvent.REPORT_SEND_ACTION.tripleParams(complaintType, objectId, inputText()))
            onPositiveListener(inputText())
        }
        negativeButton(R.string.common_cancel) {
            // Text made only of whitespace, such as "  ", counts as a cancel, while any other text
            // is tracked as a draft.
            if (inputText().trim().isNotBlank()) {
                trackEvent(AnalyticsEvent.REPORT_DRAFT_ACTION.tripleParams(complaintType, objectId, inputText()))
            } else {
                trackEvent(AnalyticsEvent.REPORT_CANCEL_ACTION.pairParams(complaintType, objectId))
            }

        }
    }
    complaintDialog.show()
}

/**
 * Reads the text currently in the dialog's input field at the moment of the click.
 */
private fun MaterialDialog.inputText(): String = getInputField().text.toString()
