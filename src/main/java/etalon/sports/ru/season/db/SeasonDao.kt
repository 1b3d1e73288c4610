package etalon.sports.ru.season.db

import io.reactivex.v_2
import app.model.statistics.StatisticTeamEntity

interface SeasonDao {

    /**
     * Looked up by season id; the emitted entity may be null.
     */
    fun loadSeason(id: String): v_2<StatisticTeamEntity?>

    fun saveSeason(team: StatisticTeamEntity?)
}
