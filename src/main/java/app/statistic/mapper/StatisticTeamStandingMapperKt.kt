/*
 * Copies the nine match statistics one-to-one by name into StatisticTeamStanding without
 * conversion; a new statistic field has to be added here too.
 */
package app.statistic.mapper

import app.statistic.StatisticTeamMatchEntity
import app.statistic.model2.StatisticTeamStanding

fun StatisticTeamMatchEntity.mapStatisticTeamStanding(): StatisticTeamStanding {
    return StatisticTeamStanding(
        offsides = offsides,
        shotsOnTarget = shotsOnTarget,
        shotsOffTarget = shotsOffTarget,
        cornerKicks = cornerKicks,
        fouls = fouls,
        yellowCards = yellowCards,
        redCards = redCards,
        penaltiesMissed = penaltiesMissed,
        ballPossession = ballPossession
    )
}
