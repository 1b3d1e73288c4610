/*
 * Turns a NotificationGuideMessage into a NotificationEntity, handing the nested payload fragment
 * to the injected NotificationPayloadMapper and carrying the message's after value over as the
 * duration.
 */
package app.notification2

import etalon.sports.ru.fragment.NotificationGuideMessage
import app.mapper.BaseMapper
import notification.NotificationEntity

class NotificationItemMapper(
    private val payloadMapper: NotificationPayloadMapper,
) : BaseMapper<NotificationGuideMessage, NotificationEntity>() {

    private fun mapPayload(
        message: NotificationGuideMessage,
        payloadMapper: NotificationPayloadMapper,
    ): NotificationEntity {
        // Only the payload fragment is mapped, and after is copied as the duration
        // (seconds).
        return NotificationEntity(
            payload = payloadMapper.mapItem(message.payload.fragments.notificationPayloadFragment),
            duration = message.after
        )
    }

    /**
     * A null message yields null; the return inside let exits map directly with the built entity.
     */
    override fun map(item: NotificationGuideMessage?): NotificationEntity? = item
        ?.let { message ->
            return mapPayload(message, payloadMapper)
        }
}
