/*
 * Contract for one reaction request; its Single emits the updated model, the reaction to display
 * and the rating change to apply.
 */
package etalon.sports.ru.rate

import etalon.sports.ru.ObjectType
import io.reactivex.Single
import app.rate.model.ReactModel
import reaction.ReactionAction
import reaction.UserReaction

interface ReactInteractor {
    fun react(
        type: ReactionAction,
        objectType: ObjectType,
        objectId: String,
        userReaction: UserReaction,
        value: Int
    ): Single<Triple<ReactModel, UserReaction, Int>>
}
