/*
 * Callback the host activity implements so the menu can open remote-config settings.
 */
package etalon.sports.ru.devmode

interface DevMenuListener {
    fun openRemoteConfig()
}
