/*
 * Data-layer contract behind ComplaintInteractorImpl. It provides a permission flag for the
 * complaint dialog and Completable requests for general complaints, blog post complaints, chat
 * complaints and user blocking.
 */
package etalon.sports.ru.complaint

import io.reactivex.Completable
import io.reactivex.Single

interface ComplaintRepository {

    /**
     * ComplaintInteractorImpl turns a false value emitted here into an
     * UnauthenticatedErrorException.
     */
    fun showComplaintDialog(): Single<Boolean>

    fun createComplaint(type: ComplaintType, objectId: String, complaintId: String, reason: String): Completable

    fun createComplaintBlogPost(complaintId: String, reason: String): Completable

    fun createChatComplaint(objectId: String, complaintId: String, reason: String): Completable

    fun blockUser(userId: String): Completable

}
