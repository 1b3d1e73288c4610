/*
 * Declares an enumeration with one constant, TRIBUNA, and nothing else.
 */
package etalon.sports.ru.match.api

enum class StadiumSection { TRIBUNA }
