package etalon.sports.ru.analytics

interface AnalyticsTracker {
    val isEnabled: Boolean
    val allowedProperties: List<String>
    val allowedEvents: List<String>

    fun onEvent(event: Map<String, Any?>, screen: Map<String, Any?>, properties: Map<String, Any?>)
    fun onScreen(screen: Map<String, Any?>, properties: Map<String, Any?>)
    fun onProperty(properties: Map<String, Any?>)

    /**
     * A disabled tracker accepts everything. Otherwise an empty map is rejected, and only the
     * first key in iteration order is checked.
     */
    fun isEventBlocked(event: Map<String, Any?>): Boolean {
        return !(!isEnabled || (!event.keys.isEmpty() && allowedEvents.contains(event.keys.first())))
    }

    fun isPropertyBlocked(property: String): Boolean {
        return !(!isEnabled || allowedProperties.contains(property))
    }

    fun isTrackingBlocked(): Boolean {
        return !isEnabled
    }
}
