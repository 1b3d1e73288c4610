package etalon.sports.ru.rate

import etalon.sports.ru.ObjectType
import etalon.sports.ru.extension.logError
import etalon.sports.ru.extension.standartIO
import io.reactivex.disposables.CompositeDisposable
import reaction.RateTypeAction
import reaction.ReactionTypeEnum

class RatePresenter(
    private val interactor: ReactInteractor,
    private val view: RateEventListener
) : RateView {

    override val disposables = CompositeDisposable()

    override fun reactToObject(
        typeAction: RateTypeAction,
        type: ObjectType,
        objectId: String,
        userReaction: ReactionTypeEnum,
        value: Int
    ) {
        runJob {
            // The destructured triple is model, reaction after the action, and rating change, in
            // that order.
            interactor.react(typeAction, type, objectId, userReaction, value).standartIO().doOnServerError(view).subscribe({ (model, reaction, changeValue) ->
                view.showReact(typeAction, model, reaction, type, changeValue)
            }, {
                // Reaction the user is shown after the request failed.
                val userReactionAfterError = when (typeAction) {
                    // A failed rate falls back to no reaction; a failed delete keeps the reaction
                    // that was being removed.
                    RateTypeAction.RATE -> ReactionTypeEnum.NONE
                    RateTypeAction.DELETE -> userReaction
                    RateTypeAction.REVERSE -> userReaction.reverse()
                }
                view.onRateError(objectId, userReactionAfterError, it, type)
                it.logError()
            })
        }
    }

}
