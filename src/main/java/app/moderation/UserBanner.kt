/*
 * Bans a user by type, id and date; ApolloUserBanner reads the date as milliseconds.
 */
package app.moderation

import etalon.sports.ru.user.model.BanType
import io.reactivex.Completable

interface UserBanner {
    fun banUser(type: BanType, userId: String, date: Long): Completable
}
