/*
 * Gives feed sources shared handlers that find an item in an already loaded feed list by id,
 * change it in place and report its position so the caller can refresh that row. Each handler runs
 * lazily inside Single.fromCallable, so nothing changes until the Single is subscribed. Each
 * handler reports -1 when no item matches.
 */
package etalon.sports.ru.feed.new_

import etalon.sports.ru.content.ContentItem
import poll.PollEvent
import io.reactivex.Single
import app.content.model2.PollModel
import reaction.ReactionAction as RateTypeAction
import reaction.UserReaction as ReactionTypeEnum
import etalon.sports.ru.rate.reverse

abstract class AbstractFeedSource<T : ContentItem> : FeedSource<T> {
    override fun rateContent2(
        feedList: List<Any>,
        typeAction: RateTypeAction,
        inputUserReaction: ReactionTypeEnum,
        newsId: String
    ): Single<Pair<Int, ReactionTypeEnum>> {
        return Single.fromCallable {
            val itemModel = getContentById(feedList, newsId)
            if (itemModel == null) {
                Pair(-1, ReactionTypeEnum.NONE)
            } else {
                // Picks the reaction to store: RATE clears it to NONE, DELETE keeps the passed
                // reaction and REVERSE stores its reverse.
                val userReactionAfterError = when (typeAction) {
                    RateTypeAction.RATE -> ReactionTypeEnum.NONE
                    RateTypeAction.DELETE -> inputUserReaction
                    RateTypeAction.REVERSE -> inputUserReaction.reverse()
                }
                itemModel.reaction = userReactionAfterError

                val position = feedList.indexOf(itemModel)
                Pair(position, userReactionAfterError)
            }
        }
    }

    /**
     * A linear scan returns the first ContentItem with a matching id. Entries of other types are
     * skipped, and an empty list gives null.
     */
    override fun getContentById(feedList: List<Any>, objectId: String): ContentItem? {
        feedList.forEach {
            if (it is ContentItem && it.id == objectId) {
                return it
            }
        }
        return null
    }

    override fun setPollVote(feedList: List<Any>, event: PollEvent): Single<Int> {
        return Single.fromCallable {
            val itemModel = getContentById(feedList, event.newsId)
            if (itemModel == null) {
                -1
            } else {
                // Only the first PollModel in the description is updated. If there is none,
                // nothing changes, but the position is still returned.
                val pollModel = itemModel.description
                    .firstOrNull { it is PollModel } as? PollModel
                pollModel?.voteInfo?.votedOption = event.option
                val position = feedList.indexOf(itemModel)
                position
            }
        }
    }

    override fun changeLikesCount(
        feedList: List<Any>,
        inputUserReaction: ReactionTypeEnum,
        newsId: String,
        changeValue: Int
    ): Single<Int> {
        return Single.fromCallable {
            val itemModel = getContentById(feedList, newsId)
            if (itemModel == null) {
                -1
            } else {
                itemModel.reaction = inputUserReaction
                val likesCount = itemModel.rating
                // changeValue is added as given, so a rating of 10 with a changeValue of -1
                // becomes 9. The sign decides the direction.
                itemModel.rating = likesCount + changeValue

                val position = feedList.indexOf(itemModel)
                position
            }
        }
    }
}
