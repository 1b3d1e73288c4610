/*
 * View callback that receives loaded NewAppInfo from the presenter.
 */
package etalon.sports.ru.experimental.newapp

import etalon.sports.ru.base.view.BaseView

interface NewAppInfoView: BaseView {

    fun onNewAppInfo(info: NewAppInfo)
}
