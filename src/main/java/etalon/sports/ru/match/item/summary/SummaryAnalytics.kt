package etalon.sports.ru.match.item.summary

import etalon.sports.ru.analytics.AnalyticsEvent

/** An event with three values (a push's kind, object and body). */
internal fun AnalyticsEvent.withParams(first: Any, second: Any, third: Any): Map<String, Any> =
    tripleParams(first, second, third)
