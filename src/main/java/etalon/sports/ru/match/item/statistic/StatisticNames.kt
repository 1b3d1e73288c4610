package etalon.sports.ru.match.item.statistic

import etalon.sports.ru.analytics.AnalyticsEvent

// The names the statistic screen builds its analytics events under.
internal fun AnalyticsEvent.eventWith(value: Any): Map<String, Any> = singleParam(value)

internal fun AnalyticsEvent.event(): Map<String, Any> = defaultParams()

internal typealias StatisticSectionDelegate = StatisticDelegate2
