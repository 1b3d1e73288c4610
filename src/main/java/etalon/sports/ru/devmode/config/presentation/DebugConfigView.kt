/*
 * Receives the mixed list of toggle and item rows to display.
 */
package etalon.sports.ru.devmode.config.presentation

interface DebugConfigView {

    fun onShowDebugRemoteConfigList(items: List<Any>)
}
