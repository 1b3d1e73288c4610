package tracking

/** A screen that tracks events with its own screen parameters. */
interface AnalyticsSink {
    fun getAnalyticsParams(): Map<String, Any>

    fun trackEvent(event: Map<String, Any>)

    fun trackEventWithDefault(event: Map<String, Any>)
}
