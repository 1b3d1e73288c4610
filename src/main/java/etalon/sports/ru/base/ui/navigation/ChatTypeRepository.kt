/*
 * Reads the thread-mode flag from the remote config manager on each subscription, not at creation,
 * and wraps it as a one-value reactive stream.
 */
package etalon.sports.ru.base.ui.navigation

import etalon.sports.ru.config.RemoteConfigManager
import io.reactivex.Single

class ChatTypeRepository {

    private fun isThreadTypeConfig(): Boolean {
        return RemoteConfigManager.isThreadMode
    }

    fun getThreadTypeObservable(): Single<Boolean> = Single.fromCallable {
        isThreadTypeConfig()
    }
}
