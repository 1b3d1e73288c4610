/*
 * Marker object placed in adapter lists where the header row goes.
 */
package etalon.sports.ru.standing.list

class HeaderItem
