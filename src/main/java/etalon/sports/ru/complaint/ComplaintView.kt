/*
 * Complaint actions that ComplaintPresenter implements. It extends DisposableHost, so implementers
 * expose the disposables holding their Rx subscriptions.
 */
package etalon.sports.ru.complaint

import etalon.sports.ru.base.ui.DisposableHost

interface ComplaintView : DisposableHost {

    fun blockUser(userId: String)

    fun requestComplaintDialog(objectId: String, complaintType: ComplaintType)

    fun sendComplaint(type: ComplaintType, objectId: String, complaintId: String, reason: String)

    fun sendBlogPostComplaint(complaintId: String, reason: String)

    fun sendUserComplaint(complaintId: String, reason: String)
}
