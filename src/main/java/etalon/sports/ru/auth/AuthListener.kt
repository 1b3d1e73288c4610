/*
 * Declares one callback to run when authentication has finished.
 */
package etalon.sports.ru.auth

interface AuthListener {
    fun onAuthFinished()
}
