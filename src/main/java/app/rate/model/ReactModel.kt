package app.rate.model

import etalon.sports.ru.ObjectType
import reaction.UserReaction

/**
 * The result of a reaction (like, dislike or its removal): which object, the reaction now stored
 * and the object's rating after it.
 */
data class ReactModel(
    val objectClass: ObjectType,
    val objectID: String,
    val reactionType: UserReaction,
    val objectEntity: RatingModel?,
)
