package etalon.sports.ru.devmode.endpoint

/** The developer menu row as DevMenuRepository names it. */
typealias EndpointModel = EndpointItem
