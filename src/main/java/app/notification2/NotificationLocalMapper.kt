/*
 * Converts a NotificationEntity into a NotificationLocalModel, copying title, text, object id and
 * duration and deriving the object type again.
 */
package app.notification2

import etalon.sports.ru.ObjectType
import app.mapper.BaseMapper
import notification.NotificationEntity

class NotificationLocalMapper : BaseMapper<NotificationEntity, NotificationLocalModel>() {

    private fun mapLocal(
        entity: NotificationEntity,
    ): NotificationLocalModel = NotificationLocalModel(
        title = entity.payload.title,
        text = entity.payload.text,
        objectId = entity.payload.objectId,
        objectClass = entity.payload.objectClass.name.let { objectClass ->
            ObjectType.run {
                // The enum name of objectClass is parsed back with valueOf; runCatching captures
                // any failure, and getOrUnknown, reached through ObjectType.run, resolves the
                // Result.
                runCatching { ObjectType.valueOf(objectClass) }.getOrUnknown()
            }
        },
        duration = entity.duration
    )

    override fun map(entity: NotificationEntity?): NotificationLocalModel? = entity
        ?.let { notification ->
            return mapLocal(notification)
        }
}
