package etalon.sports.ru.devmode.analytics

/** The developer menu row as DevMenuRepository names it. */
typealias AnalyticsModel = AnalyticsItem
