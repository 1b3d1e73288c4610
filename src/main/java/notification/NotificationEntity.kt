package notification

/**
 * A local (onboarding) notification from the backend's guide messages: what it shows, and after how
 * many seconds it is shown.
 */
data class NotificationEntity(
    val payload: NotificationPayloadEntity,
    val duration: Int,
)
