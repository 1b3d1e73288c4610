/*
 * Turns a reaction action into a repository call and a result triple. DELETE goes to
 * removeReaction and the other actions go to sendReaction. The returned entity is mapped to a
 * ReactModel, then paired with the reaction to display and a signed rating change.
 */
package etalon.sports.ru.rate

import etalon.sports.ru.ObjectType
import app.rate.mapper.RateEntityMapper
import app.rate.model.ReactModel
import reaction.ReactionAction
import reaction.UserReaction

class ReactInteractorImpl(
    private val repository: ReactRepository,
    private val reactMapper: RateEntityMapper
) : ReactInteractor {

    // A like changes the rating by +value, any other reaction by -value.
    private fun UserReaction.getChangeReactionValue(value: Int) = if (this == UserReaction.LIKE) value else -value

    private fun getReactOrRemove(
        type: ReactionAction,
        objectType: ObjectType,
        objectId: String,
        userReaction: UserReaction,
        value: Int
    ) = if (type == ReactionAction.DELETE) repository.removeReaction(objectType, objectId, userReaction, value)
    else repository.sendReaction(objectType, objectId, userReaction, value)

    private fun createReactTriple(
        type: ReactionAction,
        inputReactionType: UserReaction,
        value: Int,
        reactModel: ReactModel
    ) = Triple(
        reactModel,
        if (type == ReactionAction.DELETE) UserReaction.NONE else inputReactionType,
        when (type) {
            // With value 1, rating a LIKE gives +1 and rating any other reaction gives -1.
            ReactionAction.RATE -> inputReactionType.getChangeReactionValue(value)
            // The value is negated first: deleting a LIKE with value 1 gives -1, and deleting any
            // other reaction gives +1.
            ReactionAction.DELETE -> inputReactionType.getChangeReactionValue(-value)
            // Adds 1 before applying the sign: reversing to LIKE with value 1 gives +2, and
            // reversing to any other reaction gives -2.
            ReactionAction.REVERSE -> inputReactionType.getChangeReactionValue(value + 1)
        }
    )

    override fun react(
        type: ReactionAction,
        inputObjectType: ObjectType,
        inputReactObjectId: String,
        inputReactionType: UserReaction,
        value: Int
    ) = getReactOrRemove(type, inputObjectType, inputReactObjectId, inputReactionType, value)
        .map(reactMapper::mapNotNull)
        .map { createReactTriple(type, inputReactionType, value, it) }
}
