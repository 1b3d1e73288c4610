/*
 * Shared contract for notification items: an id, a kind tag and a nullable watchedAt.
 */
package app.notification

interface UserNotification {
    val id: String
    val kind: String
    val watchedAt: Long?
}
