package app.json.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import etalon.sports.ru.match.other.parseMatchStatus
import java.lang.reflect.Type
import status.MatchStatus

class TextValueDeserializer : JsonDeserializer<MatchStatus?> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): MatchStatus {
        // A non-primitive element throws here. Mapping the string to a status is left to
        // parseMatchStatus.
        val value = json.asString
        return parseMatchStatus(value)
    }

    companion object
}
