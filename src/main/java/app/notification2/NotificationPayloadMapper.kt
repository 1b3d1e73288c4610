/*
 * Maps the payload fragment into a NotificationPayloadEntity, filling null text with an empty
 * string and parsing the object class name into ObjectType.
 */
package app.notification2

import etalon.sports.ru.ObjectType
import etalon.sports.ru.fragment.NotificationPayloadFragment as PlayerEvent
import app.mapper.BaseMapper
import notification.NotificationPayloadEntity

typealias NotificationPayloadFragment = PlayerEvent

class NotificationPayloadMapper : BaseMapper<NotificationPayloadFragment, NotificationPayloadEntity>() {

    private fun mapPayload(
        payload: NotificationPayloadFragment,
    ): NotificationPayloadEntity = NotificationPayloadEntity(
        title = payload.title,
        text = payload.body ?: "",
        objectClass = payload.objectClass.orEmpty()
            .let { objectClass ->
                ObjectType.run {
                    // A null objectClass arrives as an empty string, which names no enum constant,
                    // so valueOf throws and runCatching hands the failure to getOrUnknown.
                    runCatching { ObjectType.valueOf(objectClass) }.getOrUnknown()
                }
            },
        objectId = payload.objectId
    )

    override fun map(item: NotificationPayloadFragment?): NotificationPayloadEntity? = item
        ?.let { payload ->
            return mapPayload(payload)
        }
}
