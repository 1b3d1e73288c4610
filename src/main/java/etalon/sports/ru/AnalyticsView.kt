package etalon.sports.ru

/** A screen that sends its rows' analytics events (the feed tabs: scroll impressions, reactions, menus). */
interface AnalyticsView {
    fun onAnalyticsEvent(event: Map<String, Any>)
}
