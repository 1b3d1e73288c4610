/*
 * Plain holder, without Gson key annotations, of an id with career and statistic data.
 */
package app.entity

data class PlayerTeamEntity (
    val id: String,
    val career: StatisticCareerEntity,
    val statistic: StatisticBaseEntity
)
