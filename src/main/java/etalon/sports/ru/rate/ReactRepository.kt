/*
 * Data-source contract for adding or removing a user's reaction on an object; both calls emit the
 * resulting reaction state as a ReactEntity.
 */
package etalon.sports.ru.rate

import app.reaction.ReactEntity
import etalon.sports.ru.ObjectType
import io.reactivex.Single
import reaction.UserReaction

interface ReactRepository {

    fun sendReaction(
        objectType: ObjectType,
        objectId: String,
        userReaction: UserReaction,
        value: Int
    ): Single<ReactEntity>

    fun removeReaction(
        objectType: ObjectType,
        objectId: String,
        userReaction: UserReaction,
        value: Int
    ): Single<ReactEntity>

}
