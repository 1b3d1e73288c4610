/*
 * Presenter contract for loading a team's statistic by id, with disposables held through
 * DisposableHost.
 */
package etalon.sports.ru.team

import etalon.sports.ru.base.ui.DisposableHost

interface TeamView2 : DisposableHost {
    fun loadTeamStatistic(teamId: String)
}
