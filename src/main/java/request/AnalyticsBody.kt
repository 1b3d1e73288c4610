package request

/** The JSON body sent to the analytics collector: the events to record. */
data class AnalyticsBody(val events: List<Map<String, Any?>>)
