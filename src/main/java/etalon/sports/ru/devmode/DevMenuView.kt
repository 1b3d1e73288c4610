/*
 * View side of the dev menu: receives the finished item list.
 */
package etalon.sports.ru.devmode

import etalon.sports.ru.base.view.BaseView

interface DevMenuView: BaseView {
    fun onShowDevMenu(list: List<Any>)
}
