package etalon.sports.ru.player.profile

import common.BaseView

interface PlayerSummaryView : BaseView {
    /**
     * List<Any> lets one list carry model types for different kinds of rows.
     */
    fun showSummary(items: List<Any>)
}
