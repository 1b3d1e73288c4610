/*
 * Defers work until remote config is available, and runs it at once when a fetch has already
 * succeeded.
 */
package etalon.sports.ru.feed

import etalon.sports.ru.config.RemoteConfigListener
import etalon.sports.ru.config.RemoteConfigManager

// Runs `block` once remote config is available.
fun whenReady(block: () -> Unit) {
    with(RemoteConfigManager) {
        if (isFetchSucceeded) {
            block()
        } else {
            // Otherwise it starts a load and runs block from the listener's onConfigUpdated
            // callback.
            load(object : RemoteConfigListener {
                override fun onConfigUpdated() {
                    block()
                }
            })
        }
    }
}
