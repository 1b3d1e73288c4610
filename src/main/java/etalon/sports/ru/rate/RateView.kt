package etalon.sports.ru.rate

import etalon.sports.ru.ObjectType
import etalon.sports.ru.base.ui.DisposableHost
import reaction.RateTypeAction
import reaction.ReactionTypeEnum

interface RateView : DisposableHost {

    /**
     * Returns Unit; the outcome is reported asynchronously.
     */
    fun reactToObject(
        typeAction: RateTypeAction,
        type: ObjectType,
        objectId: String,
        userReaction: ReactionTypeEnum,
        value: Int
    )

}
