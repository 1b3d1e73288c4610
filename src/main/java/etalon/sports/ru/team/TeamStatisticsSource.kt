/*
 * Contract for loading a team's statistics as a list of display items.
 */
package etalon.sports.ru.team

import io.reactivex.Single

interface TeamStatisticsSource {

    fun loadStatistics(teamId: String): Single<List<Any>>

}
