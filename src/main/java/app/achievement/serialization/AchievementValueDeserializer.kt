package app.achievement.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import etalon.sports.ru.team.TopPlayerCategory
import java.lang.reflect.Type
import entity.Statistic
import entity.TopAssist as StatisticTopAssistsEntity
import entity.TopScorer as StatisticTopScorerEntity
import entity.EmptyStatistic as StatisticTopUnknownEntity
import entity.ToughGuy as StatisticToughGuyEntity

/**
 * A JSON deserializer that converts a JSON object into a [Statistic]
 * based on the value of the `type` field in the JSON.
 *
 * This deserializer maps the `type` field to the corresponding
 * [TopPlayerCategory] and deserializes the `value` field into the
 * matching statistic entity.
 *
 * If the `type` field is missing, a [Statistic] with default values is returned.
 * If the `type` is unknown, the `value` is deserialized as a
 * [StatisticTopUnknownEntity] with [TopPlayerCategory.UNKNOWN].
 */
class AchievementValueDeserializer: JsonDeserializer<Statistic> {

    /**
     * Deserializes a JSON element into a [Statistic].
     *
     * @param json the JSON element to deserialize
     * @param typeOfT the declared type (unused)
     * @param context the deserialization context used to resolve inner objects
     * @return a [Statistic] instance based on the `type` field
     */
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Statistic {
        // asJsonObject throws IllegalStateException when the element is an array, primitive or
        // JSON null.
        val jsonObject = json.asJsonObject
        val valueType = jsonObject["type"]

        // This catches only an absent "type" key. An explicit JSON null is JsonNull, so asString
        // below throws instead of returning defaults.
        if (valueType == null) {
            return Statistic()
        }

        val type = valueType.asString
        val value = jsonObject["value"]

        // Matching uses exact, case-sensitive strings. For example, "top_assist" falls through to
        // UNKNOWN.
        return when(type){
            "TOP_ASSIST" -> Statistic(
                category = TopPlayerCategory.TOP_ASSIST,
                statistic = context.deserialize(value, StatisticTopAssistsEntity::class.java)
            )
            "TOUGH_GUY" -> Statistic(
                category = TopPlayerCategory.TOUGH_GUY,
                statistic = context.deserialize(value, StatisticToughGuyEntity::class.java)
            )
            "TOP_SCORER" -> Statistic(
                category = TopPlayerCategory.TOP_SCORER,
                statistic = context.deserialize(value, StatisticTopScorerEntity::class.java)
            )
            else -> Statistic(
                category = TopPlayerCategory.UNKNOWN,
                statistic = context.deserialize(value, StatisticTopUnknownEntity::class.java)
            )
        }
    }

    companion object
}
