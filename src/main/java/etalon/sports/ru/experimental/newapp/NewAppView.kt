/*
 * Presenter contract that starts loading new-app info for an app and language.
 */
package etalon.sports.ru.experimental.newapp

import etalon.sports.ru.base.ui.DisposableHost

interface NewAppView: DisposableHost {

    fun loadNewAppInfo(appName: String, lang: String)
}
