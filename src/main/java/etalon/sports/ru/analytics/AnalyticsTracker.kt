package etalon.sports.ru.analytics

interface AnalyticsTracker {
    val isEnabled: Boolean
    val allowedProperties: List<String>
    val allowedEvents: List<String>

    fun onEvent(event: Map<String, Any?>, screen: Map<String, Any?>, properties: Map<String, Any?>)
    fun onScreen(screen: Map<String, Any?>, properties: Map<String, Any?>)
    fun onProperty(properties: Map<String, Any?>)

    /**
     * A disabled tracker blocks everything. Otherwise an event is blocked when its first key (in
     * iteration order) is listed: the lists name what a tracker leaves out.
     */
    fun isEventBlocked(event: Map<String, Any?>): Boolean {
        return !isEnabled || (!event.keys.isEmpty() && allowedEvents.contains(event.keys.first()))
    }

    fun isPropertyBlocked(property: String): Boolean {
        return !isEnabled || allowedProperties.contains(property)
    }

    fun isTrackingBlocked(): Boolean {
        return !isEnabled
    }
}
