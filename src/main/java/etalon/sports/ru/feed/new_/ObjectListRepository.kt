/*
 * Contract for a paged list of mixed feed objects kept in itemList, covering paging, reload,
 * progress toggling, deletion, poll voting, reactions and a rate-app prompt. Results come back
 * through Single as an Int, a List<Any> or a tuple, while markRateAppShown returns a Completable
 * that carries no value.
 */
package etalon.sports.ru.feed.new_

import android.content.Intent
import etalon.sports.ru.ObjectType
import io.reactivex.Completable
import io.reactivex.Single
import poll.PollEvent
import reaction.ReactionAction
import reaction.UserReaction

interface ObjectListRepository<T> {
    /**
     * Synchronous, unlike getItems, which returns a Single.
     */
    val itemList: MutableList<Any>
    fun hasNextPage(): Boolean
    fun markRateAppNegative(): Single<Int>
    fun removeRateApp(): Single<List<Any>>
    fun setProgressVisible(isVisible: Boolean): Single<List<Any>>

    fun loadNextPage(tagId: String?): Single<List<Any>>
    /**
     * Returns the list paired with a String.
     */
    fun markRateAppPositive(): Single<Pair<List<Any>, String>>
    fun isLoading(): Boolean
    /**
     * blogPostId may be null, and the Single yields an Android Intent rather than feed data.
     */
    fun openBlogPostEditor(blogPostId: String?): Single<Intent>
    fun markRateAppShown(): Completable
    fun reloadFeed(tagId: String?): Single<List<Any>>

    fun votePoll(objectId: String, pollId: String, optionId: String): Single<Int>
    fun deleteItem(objectId: String): Single<Int>
    fun sendRateAppFeedback2(feedbackText: String): Single<Int>
    /**
     * The result is a Triple of an Int, an optional Throwable and an optional map of extra values.
     */
    fun reactToContent(
        action: ReactionAction,
        objectType: ObjectType,
        objectId: String,
        reaction: UserReaction,
        pos: Int
    ): Single<Triple<Int, Throwable?, Map<String, Any>?>>

    /**
     * Returns an Int through Single, like the count queries above.
     */
    fun updatePoll2(event: PollEvent): Single<Int>
}
