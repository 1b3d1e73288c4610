/*
 * Presenter that runs ComplaintInteractor calls through the scheduler helpers and reports the
 * outcomes to a ComplaintView2. requestComplaintDialog opens the complaint form only after the
 * interactor confirms the user may complain. The send methods call view.showComplaintSent on
 * success and hand their arguments back to the view on failure. All subscriptions are held in one
 * CompositeDisposable, so the owner can dispose them together.
 */
package etalon.sports.ru.complaint

import etalon.sports.ru.api.error.UnauthenticatedErrorException
import etalon.sports.ru.extension.applySchedulersSingle
import etalon.sports.ru.extension.logError
import etalon.sports.ru.extension.applySchedulersCompletable
import io.reactivex.disposables.CompositeDisposable

class ComplaintPresenter(
        private val interactor: ComplaintInteractor,
        private val view: ComplaintView2
) : ComplaintView {

    /**
     * requestComplaintDialog adds its subscription here directly. The other methods register
     * theirs through addDisposable.
     */
    override val disposables: CompositeDisposable = CompositeDisposable()


    override fun requestComplaintDialog(objectId: String, complaintType: ComplaintType) {
        // The emitted Boolean is ignored because only true can arrive as a success. Of the errors,
        // only UnauthenticatedErrorException reaches view.handleServerError, and every error is
        // logged.
        disposables.add(interactor.showComplaintDialog()
                .applySchedulersSingle()
                .subscribe(
                        { view.showComplaintForm(objectId, complaintType) },
                        { error ->
                            when (error) {
                                is UnauthenticatedErrorException -> view.handleServerError(error)
                            }
                            error.logError()
                        }
                ))
    }

    override fun sendComplaint(type: ComplaintType, objectId: String, complaintId: String, reason: String) {
        addDisposable {
            // On failure, all four original arguments go back to view.submitComplaint, so the view
            // gets the full complaint again. The error is then logged.
            interactor.createComplaint(type, objectId, complaintId, reason)
                    .applySchedulersCompletable()
                    .attachErrorHandler(view)
                    .subscribe(
                            { view.showComplaintSent() },
                            { error ->
                                view.submitComplaint(type, objectId, complaintId, reason)
                                error.logError()
                            }
                    )
        }
    }

    override fun blockUser(userId: String) {
        addDisposable {
            // A successful block has no visible effect here. In this subscriber, failures are only
            // logged.
            interactor.blockUser(userId)
                    .applySchedulersCompletable()
                    .attachErrorHandler(view)
                    .subscribe(
                            {},
                            { error -> error.logError() }
                    )
        }

    }

    override fun sendBlogPostComplaint(complaintId: String, reason: String) {
        addDisposable {
            // On failure, the view receives the same complaintId and reason through
            // showComplaintError before the error is logged.
            interactor.createComplaintBlogPost(complaintId, reason)
                    .applySchedulersCompletable()
                    .attachErrorHandler(view)
                    .subscribe(
                            { view.showComplaintSent() },
                            { error ->
                                view.showComplaintError(complaintId, reason)
                                error.logError()
                            }
                    )
        }
    }

    override fun sendUserComplaint(complaintId: String, reason: String) {
        addDisposable {
            // Follows the blog post path, but goes through createComplaintUser instead.
            interactor.createComplaintUser(complaintId, reason)
                    .applySchedulersCompletable()
                    .attachErrorHandler(view)
                    .subscribe(
                            {
                                view.showComplaintSent()
                            },
                            { error ->
                                view.showComplaintError(complaintId, reason)
                                error.logError()
                            }
                    )
        }
    }
}
