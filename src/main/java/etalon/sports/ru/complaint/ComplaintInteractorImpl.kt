/*
 * Implements ComplaintInteractor by delegating to ComplaintRepository. It adds two things: a false
 * repository answer for the complaint dialog becomes an unauthenticated error, and complaint types
 * are routed to the matching repository call.
 */
package etalon.sports.ru.complaint

import etalon.sports.ru.api.error.UnauthenticatedErrorException
import io.reactivex.Completable
import io.reactivex.Single

class ComplaintInteractorImpl(
        private val repository: ComplaintRepository
) : ComplaintInteractor {

    /**
     * True passes through unchanged, and false becomes a Single error. Downstream subscribers
     * therefore only ever see true as a success value.
     */
    private fun checkAuthenticated(show: Boolean): Single<Boolean> = if (!show)
        Single.error(UnauthenticatedErrorException {})
    else Single.just(show)

    override fun showComplaintDialog(): Single<Boolean> =
            repository.showComplaintDialog()
                    .flatMap { checkAuthenticated(it) }

    override fun createComplaintBlogPost(complaintId: String, reason: String) = repository.createComplaintBlogPost(complaintId, reason)

    override fun createComplaintUser(complaintId: String, reason: String) = Completable.complete()

    /**
     * NEWS and BLOGPOST go to the generic repository call and CHAT goes to the chat-specific one.
     * Every other type completes at once without contacting the repository.
     */
    override fun createComplaint(type: ComplaintType, objectId: String, complaintId: String, reason: String): Completable =
            when (type) {
                ComplaintType.NEWS, ComplaintType.BLOGPOST -> repository.createComplaint(type, objectId, complaintId, reason)
                else -> when(type) {
                    ComplaintType.CHAT -> repository.createChatComplaint(objectId, complaintId, reason)
                    else -> Completable.complete()
                }
            }

    override fun blockUser(userId: String) = repository.blockUser(userId)
}
