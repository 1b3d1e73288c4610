/*
 * Observes a lifecycle and turns ON_STOP into onHidden and ON_START into onShown for each
 * registered listener, in the order the listeners were added.
 */
package etalon.sports.ru

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class AppLifecycle : LifecycleObserver {
    /**
     * The list is never set to null here, and it keeps duplicates, so a listener added twice is
     * notified twice.
     */
    private var listeners: MutableList<ContentListener>? = ArrayList()

    fun addListener(listener: ContentListener) {
        listeners?.add(listener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        listeners?.forEach { it.onHidden() }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        listeners?.forEach { it.onShown() }
    }
}
