/*
 * Builds an ActivityItem from one recent-event entry and delegates its action to FeedItemMapper.
 * Null or unreadable parts fall back to an empty id, an UNKNOWN type, a zero creation time and
 * UnknownAction.
 */
package app.feed.mapping

import etalon.sports.ru.UserNotificationQuery
import etalon.sports.ru.user.ui.authorized.NotificationType
import activity.ActivityItem
import activity.UnknownAction
import app.mapper.BaseMapper

class ItemModelMapper(
    private val actionMapper: FeedItemMapper
) : BaseMapper<UserNotificationQuery.ListOfRecentEvent?, ActivityItem?>() {

    override fun map(from: UserNotificationQuery.ListOfRecentEvent?): ActivityItem? {
        return ActivityItem(
            eventId = from?.id.orEmpty(),
            notificationType = runCatching {
                // valueOf throws for an empty or unrecognised name, for example a null type that
                // becomes an empty string, and getOrElse turns that into UNKNOWN.
                NotificationType.valueOf(from?.type?.rawValue.orEmpty())
            }.getOrElse { NotificationType.UNKNOWN },
            createdAt = from?.createdAt?.toString()?.toLong() ?: 0,
            watchedAt = from?.watchedAt?.toString()?.toLong(),
            action = actionMapper.mapItem(from?.action) ?: UnknownAction()
        )
    }

}
