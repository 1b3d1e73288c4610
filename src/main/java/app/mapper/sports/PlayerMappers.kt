/*
 * Converts one match event into an EventEntity, attaching a ScoreChangeEntity only when the
 * event's value is a score change; other events keep a null value.
 */
package app.mapper.sports

import app.match.events.EventEntity
import app.match.events.ScoreChangeEntity
import etalon.sports.ru.fragment.OtherMatchTourMatchesFragment
import mapper.TeamMapper2

internal object PlayerMappers {
    internal fun map(
        x: OtherMatchTourMatchesFragment.Event,
        playerMapper: TeamMapper2,
    ): EventEntity {
        return PlayerMappers.mapPlayer(x, playerMapper)
    }

    private fun mapPlayer(
        x: OtherMatchTourMatchesFragment.Event,
        playerMapper: TeamMapper2
    ): EventEntity {

        val id = x.id
        // A missing period type becomes an empty string rather than null.
        val type = x.periodType ?: ""
        val timestamp = x.unix_time.toLong()
        var statScoreChangeEntity: ScoreChangeEntity? = null
        if(x.value?.asStatScoreChange != null) {
            val period = x.value?.asStatScoreChange?.fragments?.statScoreChangeFragment?.period
            val team = x.value?.asStatScoreChange?.fragments?.statScoreChangeFragment?.team
            // The plain let, not ?.let, means playerMapper.map is called even when no scorer or
            // assist is present, and then receives null.
            val goalScorer =
                x.value?.asStatScoreChange?.fragments?.statScoreChangeFragment?.goalScorer?.fragments?.statPlayerFragment.let { playerMapper.map(it) }
            val assist =
                x.value?.asStatScoreChange?.fragments?.statScoreChangeFragment?.assist?.fragments?.statPlayerFragment.let { playerMapper.map(it) }

            // team and period are passed by position, so their order must match the first two
            // parameters of ScoreChangeEntity.
            statScoreChangeEntity = ScoreChangeEntity(team, period, goalScorer = goalScorer, assist = assist)


        }
        return EventEntity(
            id = id,
            type = type,
            timestamp = timestamp,
            value = statScoreChangeEntity
        )
    }

}
