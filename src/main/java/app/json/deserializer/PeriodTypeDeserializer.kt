/*
 * Maps a JSON string to a PeriodType, ignoring case.
 */
package app.json.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.Locale
import app.match.enums.PeriodType

class PeriodTypeDeserializer : JsonDeserializer<PeriodType?> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PeriodType {
        val value = json.asString
        // Matching is done on the Locale.ROOT lowercase form, so "OVERTIME" also gives OVERTIME.
        // Any value other than the three listed, such as "halftime", becomes REGULAR_PERIOD
        // instead of failing.
        return when (value.lowercase(Locale.ROOT)) {
            "awaiting_penalties" -> PeriodType.AWAITING_PENALTIES
            "overtime" -> PeriodType.OVERTIME
            "penalties" -> PeriodType.PENALTIES
            else -> PeriodType.REGULAR_PERIOD
        }

    }

    companion object
}
