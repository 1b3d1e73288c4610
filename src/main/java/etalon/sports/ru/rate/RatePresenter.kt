/*
 * Sends a user's reaction through ReactInteractor and reports the result to a RateEventListener.
 * Each request subscription is registered through addDisposable, tying it to the presenter's
 * disposables.
 */
package etalon.sports.ru.rate

import etalon.sports.ru.ObjectType
import etalon.sports.ru.extension.logError
import etalon.sports.ru.extension.applySchedulersSingle
import io.reactivex.disposables.CompositeDisposable
import reaction.ReactionAction
import reaction.UserReaction

class RatePresenter(
    private val interactor: ReactInteractor,
    private val view: RateEventListener
) : RateView {

    override val disposables = CompositeDisposable()

    override fun reactToObject(
        typeAction: ReactionAction,
        type: ObjectType,
        objectId: String,
        userReaction: UserReaction,
        value: Int
    ) {
        addDisposable {
            // On success the triple holds the returned model, the reaction now shown and the
            // rating change, and all three go to the listener in one event.
            interactor.react(typeAction, type, objectId, userReaction, value).applySchedulersSingle().attachSingleErrorHandler(view).subscribe({ (model, reaction, changeValue) ->
                view.dispatchEvent(typeAction, model, reaction, type, changeValue)
            }, {
                // Reaction the user is shown after the request failed.
                val userReactionAfterError = when (typeAction) {
                    // A failed rate leaves no reaction; a failed delete restores the reaction
                    // being deleted; a failed reverse restores the opposite of the requested
                    // reaction.
                    ReactionAction.RATE -> UserReaction.NONE
                    ReactionAction.DELETE -> userReaction
                    ReactionAction.REVERSE -> userReaction.reverse()
                }
                // The listener gets the fallback reaction first, then the error itself is logged.
                view.logError(objectId, userReactionAfterError, it, type)
                it.logError()
            })
        }
    }

}
