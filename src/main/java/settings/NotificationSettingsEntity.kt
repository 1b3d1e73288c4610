package settings

/**
 * The server's answer to a notification settings update (NotificationSettingsMutation).
 */
data class NotificationSettingsEntity(val message: String)
