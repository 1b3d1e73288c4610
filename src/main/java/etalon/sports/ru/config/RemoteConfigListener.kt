/*
 * Callback that RemoteConfigManager fires after each fetch attempt, successful or not.
 */
package etalon.sports.ru.config

interface RemoteConfigListener {
    fun onConfigUpdated()
}
