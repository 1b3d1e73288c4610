/*
 * Turns entered text into a complaint of the stored type against the target and user ids, sent
 * through the activity's complaintHelper.
 */
package etalon.sports.ru.blogs

import etalon.sports.ru.complaint.ComplaintType
import etalon.sports.ru.extension.normalizeAndEscapeNewlines

internal class SubmitComplaintAction(
    private val activity: BlogPostActivity,
    private val complaintType: ComplaintType,
    private val targetId: String,
    private val userId: String
) : Function1<String, Unit> {
    override fun invoke(message: String) = submitComplaint(message)

    /**
     * The message is normalized and newline-escaped first, while the type and both ids stay fixed
     * from construction.
     */
    fun submitComplaint(message: String) =
        activity.complaintHelper.sendComplaint(complaintType, targetId, userId, message.normalizeAndEscapeNewlines())
}
