/*
 * An observable String property that shows a notice in the activity whenever it is set to a
 * different, non-empty value.
 */
package etalon.sports.ru.blogs

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class TitleChangeObserver(
    initialValue: String,
    private val activity: BlogPostActivity
) : ObservableProperty<String>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
        // Reassigning the same title or an empty string shows nothing. For example, "A" to "B"
        // shows "B", but "B" to "" stays silent.
        if (oldValue != newValue && newValue.isNotEmpty()) activity.showNotice(newValue)
    }
}
