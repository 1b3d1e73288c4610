/*
 * Handles the Vungle SDK's init outcome: errors are passed to reportError, while success and
 * auto-cache events do nothing.
 */
package etalon.sports.installed.appstartup

import com.vungle.warren.InitCallback
import com.vungle.warren.error.VungleException
import etalon.sports.ru.extension.reportError

class VungleInitCallback : InitCallback {
    override fun onSuccess() {
    }

    override fun onError(throwable: VungleException?) {
        // The error parameter is nullable; a null error is dropped silently.
        if (throwable != null) {
            throwable.reportError()
        }
    }

    override fun onAutoCacheAdAvailable(placementId: String) {
    }
}
