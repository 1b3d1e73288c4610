package notification

import etalon.sports.ru.ObjectType

/**
 * What a local notification shows and the object it opens.
 */
data class NotificationPayloadEntity(
    val title: String,
    val text: String,
    val objectClass: ObjectType,
    val objectId: String,
)
