package app.player

/** The notification list's row shown under the daily bonus when there are no notifications yet. */
class SimpleNotificationItem
