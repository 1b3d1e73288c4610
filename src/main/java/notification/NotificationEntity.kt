package notification

/**
 * A local (onboarding) notification from the server's guide messages: what it shows, and after
 * how long it is shown.
 */
data class NotificationEntity(
    val payload: NotificationPayloadEntity,
    val duration: Int,
)
