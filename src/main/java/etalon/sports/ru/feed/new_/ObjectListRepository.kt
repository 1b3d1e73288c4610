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
    fun getItemsNow(): List<Any>
    /**
     * hasNextPage and isLoading are synchronous checks, so callers can test them before calling
     * loadObjects.
     */
    fun hasNextPage(): Boolean
    fun getCount(): Single<Int>
    fun getItems(): Single<List<Any>>
    fun getItemsFiltered(ignore: Boolean): Single<List<Any>>

    fun getItemsByKey(objectId: String): Single<List<Any>>
    fun loadObjects(): Single<Pair<List<Any>, String>>
    fun isLoading(): Boolean
    fun createIntent(objectId: String): Single<Intent>
    fun clear(): Completable
    fun getItemsByName(placeName: String): Single<List<Any>>

    fun getCountByIds(id: String, second: String, itemType: String): Single<Int>
    fun getCountByKey(second: String): Single<Int>
    fun getCountFor(second: String): Single<Int>
    fun sendReaction(
        action: ReactionAction,
        objectType: ObjectType,
        objectId: String,
        reaction: UserReaction,
        pos: Int
    ): Single<Triple<Int, Throwable, Map<String, Any?>>>

    /**
     * Returns an Int through Single, like the count queries above.
     */
    fun handlePollEvent(event: PollEvent): Single<Int>
}
