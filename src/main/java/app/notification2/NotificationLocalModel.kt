/*
 * Flat notification data; only title is mutable, all other fields read-only.
 */
package app.notification2

import etalon.sports.ru.ObjectType

data class NotificationLocalModel(
    var title: String,
    val text: String,
    val objectClass: ObjectType,
    val objectId: String,
    val duration: Int,
)
