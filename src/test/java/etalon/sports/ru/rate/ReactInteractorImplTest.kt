package etalon.sports.ru.rate

import app.rate.mapper.RateEntityMapper
import app.rate.mapper.RateRatingMapper
import app.reaction.ReactEntity
import app.reaction.ReactObjectEntity
import etalon.sports.ru.ObjectType
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import reaction.ReactionAction
import reaction.UserReaction

/** The rating change and the reaction left after each action: rate, delete and reverse, for likes and dislikes. */
class ReactInteractorImplTest {
    private val calls = mutableListOf<String>()

    private val repository = object : ReactRepository {
        private fun answer(id: String, reaction: UserReaction) =
            Single.just(ReactEntity(ObjectType.NEWS, id, reaction, ReactObjectEntity(id, "NEWS", 3), null))

        override fun sendReaction(objectType: ObjectType, objectId: String, userReaction: UserReaction, value: Int) =
            answer(objectId, userReaction).also { calls += "send $userReaction" }

        override fun removeReaction(objectType: ObjectType, objectId: String, userReaction: UserReaction, value: Int) =
            answer(objectId, userReaction).also { calls += "remove $userReaction" }
    }

    private val interactor = ReactInteractorImpl(repository, RateEntityMapper(RateRatingMapper()))

    private fun react(action: ReactionAction, reaction: UserReaction) =
        interactor.react(action, ObjectType.NEWS, "n1", reaction, 1).blockingGet().let { it.second to it.third }

    @Test
    fun eachActionGivesItsReactionAndRatingChange() {
        assertEquals(UserReaction.LIKE to 1, react(ReactionAction.RATE, UserReaction.LIKE))
        assertEquals(UserReaction.DISLIKE to -1, react(ReactionAction.RATE, UserReaction.DISLIKE))
        // Taking a like back lowers the rating; taking a dislike back raises it.
        assertEquals(UserReaction.NONE to -1, react(ReactionAction.DELETE, UserReaction.LIKE))
        assertEquals(UserReaction.NONE to 1, react(ReactionAction.DELETE, UserReaction.DISLIKE))
        // Turning a dislike into a like moves the rating by two.
        assertEquals(UserReaction.LIKE to 2, react(ReactionAction.REVERSE, UserReaction.LIKE))
        assertEquals(listOf("send LIKE", "send DISLIKE", "remove LIKE", "remove DISLIKE", "send LIKE"), calls)
    }
}
