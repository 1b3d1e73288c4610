/*
 * Contract for starting a reaction request; as a DisposableHost, the implementer holds the
 * subscriptions it creates.
 */
package etalon.sports.ru.rate

import etalon.sports.ru.ObjectType
import etalon.sports.ru.base.ui.DisposableHost
import reaction.ReactionAction
import reaction.UserReaction

interface RateView : DisposableHost {

    fun reactToObject(
        typeAction: ReactionAction,
        type: ObjectType,
        objectId: String,
        userReaction: UserReaction,
        value: Int
    )

}
