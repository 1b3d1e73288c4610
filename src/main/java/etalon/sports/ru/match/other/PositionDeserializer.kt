/*
 * Lets Gson read a player position from a JSON string through parsePosition, ignoring case and
 * turning unrecognized values into UNKNOWN.
 */
package etalon.sports.ru.match.other

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import app.player.PlayerPosition

class PositionDeserializer : JsonDeserializer<PlayerPosition> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PlayerPosition {
        return parsePosition(json.asString)
    }
}
