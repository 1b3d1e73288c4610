package contentstate

/** What the feed container presenter asks of its screen beyond FeedView: layout direction and analytics. */
interface ContentStateView {
    fun updateLayoutDirection()

    fun trackEvent2(event: Map<String, Any>)
}
