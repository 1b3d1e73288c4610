/*
 * Declares a read-only `title` string for types that expose one.
 */
package etalon.sports.ru

interface Titled {
    val title: String
}
