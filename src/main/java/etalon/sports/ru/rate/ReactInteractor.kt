package etalon.sports.ru.rate

import etalon.sports.ru.ObjectType
import io.reactivex.Single
import model.ReactModel
import reaction.RateTypeAction
import reaction.ReactionTypeEnum

interface ReactInteractor {
    /**
     * Emits the server model, the reaction the user ends up with, and the rating change.
     */
    fun react(
        type: RateTypeAction,
        objectType: ObjectType,
        objectId: String,
        userReaction: ReactionTypeEnum,
        value: Int
    ): Single<Triple<ReactModel, ReactionTypeEnum, Int>>
}
