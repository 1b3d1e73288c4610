package etalon.sports.ru.rate

import etalon.sports.ru.ObjectType
import app.rate.mapper.RateEntityMapper
import model.ReactModel
import reaction.RateTypeAction
import reaction.ReactionTypeEnum

class ReactInteractorImpl(
    private val repository: ReactRepository,
    private val reactMapper: RateEntityMapper
) : ReactInteractor {

    // A like changes the rating by +value, any other reaction by -value.
    private fun ReactionTypeEnum.getChangeReactionValue(value: Int) = if (this == ReactionTypeEnum.LIKE) value else -value

    /**
     * DELETE goes to removeReaction; RATE and REVERSE both send a reaction.
     */
    private fun getReactOrRemove(
        type: RateTypeAction,
        objectType: ObjectType,
        objectId: String,
        userReaction: ReactionTypeEnum,
        value: Int
    ) = if (type == RateTypeAction.DELETE) repository.removeReaction(objectType, objectId, userReaction, value)
    else repository.sendReaction(objectType, objectId, userReaction, value)

    private fun createReactTriple(
        type: RateTypeAction,
        inputReactionType: ReactionTypeEnum,
        value: Int,
        reactModel: ReactModel
    ) = Triple(
        reactModel,
        if (type == RateTypeAction.DELETE) ReactionTypeEnum.NONE else inputReactionType,
        when (type) {
            RateTypeAction.RATE -> inputReactionType.getChangeReactionValue(value)
            RateTypeAction.DELETE -> inputReactionType.getChangeReactionValue(-value)
            RateTypeAction.REVERSE -> inputReactionType.getChangeReactionValue(value + 1)
        }
    )

    /**
     * Reaction and change are taken from the inputs; only the model comes from the response.
     */
    override fun react(
        type: RateTypeAction,
        inputObjectType: ObjectType,
        inputReactObjectId: String,
        inputReactionType: ReactionTypeEnum,
        value: Int
    ) = getReactOrRemove(type, inputObjectType, inputReactObjectId, inputReactionType, value)
        .map(reactMapper::mapNotNull)
        .map { createReactTriple(type, inputReactionType, value, it) }
}
