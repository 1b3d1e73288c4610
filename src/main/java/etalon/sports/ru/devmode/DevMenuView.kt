package etalon.sports.ru.devmode

import base.BaseView

interface DevMenuView: BaseView {
    fun onShowDevMenu(list: List<Any>)
}
