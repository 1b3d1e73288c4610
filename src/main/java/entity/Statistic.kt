package entity

import com.google.gson.annotations.SerializedName
import etalon.sports.ru.team.TopPlayerCategory

/**
 * A player achievement: its value (TopScorer, TopAssist, ToughGuy or EmptyStatistic) and category.
 * The team cache (TeamStatisticDao) keeps the roster as JSON under the keys that
 * AchievementValueDeserializer reads back.
 */
data class Statistic(
    @SerializedName("value") val statistic: Any? = null,
    @SerializedName("type") val category: TopPlayerCategory = TopPlayerCategory.UNKNOWN,
)
