/*
 * Declares two no-argument callbacks, onStart and onStop, that an implementer supplies.
 */
package etalon.sports.ru

interface Listener {
    fun onStart()

    fun onStop()
}
