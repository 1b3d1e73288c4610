/*
 * Function object that takes typed text and files it as a complaint through the activity's
 * complaintView. The complaint type and the object and parent ids are fixed at construction.
 */
package etalon.sports.ru.news.post

import etalon.sports.ru.complaint.ComplaintType
import etalon.sports.ru.extension.normalizeAndEscapeNewlines

internal class MessageSender(
    private val activity: NewsActivity,
    private val complaintType: ComplaintType,
    private val objectId: String,
    private val parentId: String
) : (String) -> Unit {

    override fun invoke(message: String) {
        // The text is normalized and its newlines escaped first.
        activity.complaintView.sendComplaint(complaintType, objectId, parentId, message.normalizeAndEscapeNewlines())
    }
}
