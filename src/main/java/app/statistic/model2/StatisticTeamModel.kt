/*
 * Team id together with its logo and kit images.
 */
package app.statistic.model2

import etalon.sports.ru.match.model.LogoModel

data class StatisticTeamModel(
    val id: String,
    val logo: LogoModel,
    val kit: LogoModel,
)
