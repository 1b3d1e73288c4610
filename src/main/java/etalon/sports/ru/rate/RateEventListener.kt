/*
 * Contract for a rate view: besides the BaseView duties, it receives each reaction event to
 * dispatch and each reaction failure to log.
 */
package etalon.sports.ru.rate

import app.rate.model.ReactModel
import etalon.sports.ru.ObjectType
import etalon.sports.ru.base.view.BaseView
import reaction.ReactionAction
import reaction.UserReaction

interface RateEventListener : BaseView {
    fun dispatchEvent(reactionAction: ReactionAction, model: ReactModel, userReaction: UserReaction, objectType: ObjectType, position: Int)
    fun logError(text: String, userReaction: UserReaction, throwable: Throwable, objectType: ObjectType)
}
