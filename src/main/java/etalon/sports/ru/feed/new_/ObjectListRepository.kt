package etalon.sports.ru.feed.new_

import android.content.Intent
import etalon.sports.ru.ObjectType
import io.reactivex.b_2
import io.reactivex.v_2
import poll.PollEvent
import reaction.ReactionAction
import reaction.UserReaction

interface ObjectListRepository<T> {
    /**
     * Synchronous, unlike getItems, which returns a v_2.
     */
    fun getItemsNow(): List<Any>
    /**
     * hasNextPage and isLoading are synchronous checks, so callers can test them before calling
     * loadObjects.
     */
    fun hasNextPage(): Boolean
    fun getCount(): v_2<Int>
    fun getItems(): v_2<List<Any>>
    fun getItemsFiltered(ignore: Boolean): v_2<List<Any>>

    fun getItemsByKey(objectId: String): v_2<List<Any>>
    fun loadObjects(): v_2<Pair<List<Any>, String>>
    fun isLoading(): Boolean
    fun createIntent(objectId: String): v_2<Intent>
    fun clear(): b_2
    fun getItemsByName(placeName: String): v_2<List<Any>>

    fun getCountByIds(id: String, second: String, itemType: String): v_2<Int>
    fun getCountByKey(second: String): v_2<Int>
    fun getCountFor(second: String): v_2<Int>
    fun sendReaction(
        action: ReactionAction,
        objectType: ObjectType,
        objectId: String,
        reaction: UserReaction,
        pos: Int
    ): v_2<Triple<Int, Throwable, Map<String, Any?>>>

    /**
     * Returns an Int through v_2, like the count queries above.
     */
    fun handlePollEvent(event: PollEvent): v_2<Int>
}
