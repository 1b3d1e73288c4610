/*
 * Observable String delegate that tells the activity to show top comments for a news id once the
 * id is set.
 */
package etalon.sports.ru.news.post

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class NewsIdProperty(
    capturedInitialValue: Any?,
    initialValue: String,
    private val activity: NewsActivity
) : ObservableProperty<String>(initialValue) {
    // Reacts only when the value changes to a non-empty string
    override fun afterChange(
        property: KProperty<*>,
        oldValue: String,
        newValue: String
    ) {
        // For example, changing "" to "42" calls onTopCommentsShown("42"), while setting "42"
        // again or resetting to "" calls nothing.
        if (oldValue != newValue && newValue.isEmpty().not()) {
            activity.onTopCommentsShown(newValue)
        }
    }
}
