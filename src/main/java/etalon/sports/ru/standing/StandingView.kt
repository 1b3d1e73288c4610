/*
 * Callbacks the presenter uses to show a loaded standing and toggle the refresh state.
 */
package etalon.sports.ru.standing

import etalon.sports.ru.base.view.BaseView
import model.StandingModel

interface StandingView : BaseView {
    fun showTeamStanding(standingModel: StandingModel)

    fun setRefreshing(b: Boolean)

}
