/*
 * Implements UserBanner over ModerationRepository: a SHADOW ban calls shadowBan and ignores the
 * date, and any other type becomes a temporary ban.
 */
package app.moderation

import etalon.sports.ru.user.model.BanType
import io.reactivex.Completable

class ApolloUserBanner(
        private val repository: ModerationRepository
) : UserBanner {

    override fun banUser(type: BanType, userId: String, date: Long): Completable {
        // Integer division drops the remainder, so a date of 90_500 becomes 90.
        return if (type == BanType.SHADOW) {
            repository.shadowBan(userId)
        } else {
            // Temporary bans take the date in seconds.
            repository.temporaryBan(userId, (date / 1_000).toInt())
        }
    }
}
