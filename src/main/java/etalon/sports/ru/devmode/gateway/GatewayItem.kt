/*
 * Stateless marker that lets GatewayAdapterDelegate claim a list position by type.
 */
package etalon.sports.ru.devmode.gateway

class GatewayItem
