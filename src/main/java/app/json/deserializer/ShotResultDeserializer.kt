/*
 * Maps a JSON string to a ShotOutcome, ignoring case.
 */
package app.json.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import etalon.sports.ru.match.ShotOutcome
import java.lang.reflect.Type
import java.util.Locale

class ShotResultDeserializer : JsonDeserializer<ShotOutcome?> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ShotOutcome {
        val value = json.asString
        // "SCORED" and "scored" both give SCORED. Any string other than scored or missed, such as
        // "saved", becomes NOT_TAKEN_YET.
        return when (value.lowercase(Locale.ROOT)) {
            "scored" -> ShotOutcome.SCORED
            "missed" -> ShotOutcome.MISSED
            else -> ShotOutcome.NOT_TAKEN_YET
        }

    }

    companion object
}
