package notification

import etalon.sports.ru.ObjectType

/** What a local notification shows and opens: the object of objectClass with objectId. */
data class NotificationPayloadEntity(
    val title: String,
    val text: String,
    val objectClass: ObjectType,
    val objectId: String,
)
