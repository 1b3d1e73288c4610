package etalon.sports.ru.devmode.gateway

/** The developer menu row as DevMenuRepository names it. */
typealias GatewayModel = GatewayItem
