/*
 * Stateless marker that lets EndpointAdapterDelegate claim a list position by its type.
 */
package etalon.sports.ru.devmode.endpoint

class EndpointItem
