package etalon.sports.ru.base.view

import android.content.Intent
import etalon.sports.ru.api.error.ServerErrorException

/** What every screen offers its presenter. */
interface BaseView {
    fun handleServerError(exception: ServerErrorException)

    fun openIntent(intent: Intent) {}
}
