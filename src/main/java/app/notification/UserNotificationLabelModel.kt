/*
 * Wraps one Android string resource id, checked by the @StringRes lint annotation.
 */
package app.notification

import androidx.annotation.StringRes

data class UserNotificationLabelModel(@StringRes val titleRes: Int)
