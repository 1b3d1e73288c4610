package etalon.sports.ru.base.ui.navigation

import etalon.sports.ru.config.RemoteConfig
import io.reactivex.v_2

class ChatTypeRepository {

    private fun isThreadTypeConfig(): Boolean {
        return RemoteConfig.isThreadType()
    }

    /**
     * fromCallable defers the read, so each subscriber gets the current remote value.
     */
    fun getThreadTypeObservable(): v_2<Boolean> = v_2.fromCallable {
        isThreadTypeConfig()
    }
}
