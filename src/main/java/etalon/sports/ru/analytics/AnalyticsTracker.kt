package etalon.sports.ru.analytics

interface AnalyticsTracker {
    fun isEnabled(): Boolean
    fun onEvent(params: Map<String, Any>, properties: Map<String, Any>, mainProperties: Map<String, Any?>)
    fun onScreen(properties: Map<String, Any>, mainProperties: Map<String, Any?>)
    fun onProperty(properties: Map<String, Any?>)
    fun getAllowedProperties(): List<String>
    fun getAllowedEvents(): List<String>

    /**
     * A disabled tracker accepts everything. Otherwise an empty map is rejected, and only the
     * first key in iteration order is checked.
     */
    fun isEventAllowed(event: Map<String, Any>): Boolean {
        return !isEnabled() || (!event.keys.isEmpty() && getAllowedEvents().contains(event.keys.first()))
    }

    fun isPropertyAllowed(property: String): Boolean {
        return !isEnabled() || getAllowedProperties().contains(property)
    }

    fun isNotEnabled(): Boolean {
        return !isEnabled()
    }
}
