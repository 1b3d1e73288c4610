package entity

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import etalon.sports.ru.team.TopPlayerCategory
import java.lang.reflect.Type

/** A player achievement: its value (TopScorer, TopAssist, ToughGuy or EmptyStatistic) and category. */
@JsonAdapter(Statistic.CacheReader::class)
data class Statistic(
    val statistic: Any?,
    val category: TopPlayerCategory,
) {
    /** The team cache (TeamStatisticDao) keeps the roster as JSON: the value is read back as the class of its category. */
    class CacheReader : JsonDeserializer<Statistic> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Statistic {
            val row = json.asJsonObject
            val category: TopPlayerCategory = context.deserialize(row["category"], TopPlayerCategory::class.java)
            val valueClass = when (category) {
                TopPlayerCategory.TOP_SCORER -> TopScorer::class.java
                TopPlayerCategory.TOP_ASSIST -> TopAssist::class.java
                TopPlayerCategory.TOUGH_GUY -> ToughGuy::class.java
                TopPlayerCategory.UNKNOWN -> EmptyStatistic::class.java
            }
            return Statistic(row["statistic"]?.takeUnless { it.isJsonNull }?.let { context.deserialize<Any>(it, valueClass) }, category)
        }
    }
}
