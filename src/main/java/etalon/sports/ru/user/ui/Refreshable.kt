/*
 * Declares a single no-argument, no-result refresh call that any implementing class provides.
 */
package etalon.sports.ru.user.ui

interface Refreshable {
    fun refresh()
}
