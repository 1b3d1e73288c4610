/*
 * Contract for complaint and user-blocking operations. Each action returns a Completable, and
 * showComplaintDialog returns a Single that decides whether the complaint form may open.
 */
package etalon.sports.ru.complaint

import io.reactivex.Completable
import io.reactivex.Single

interface ComplaintInteractor {

    fun blockUser(userId: String): Completable

    fun showComplaintDialog(): Single<Boolean>

    fun createComplaint(type: ComplaintType, objectId: String, complaintId: String, reason: String): Completable

    fun createComplaintBlogPost(complaintId: String, reason: String): Completable

    fun createComplaintUser(complaintId: String, reason: String): Completable
}
