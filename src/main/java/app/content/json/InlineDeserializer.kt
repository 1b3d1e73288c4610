/*
 * Turns one inline JSON element into a BlockElementEntity, reading "type" and "raw" and
 * deserializing "value" as TextEntity for "text", LinkEntity for "link" and UnknownElementEntity
 * for any other type.
 */
package app.content.json

import app.content.model.BlockElementEntity
import app.content.model.LinkEntity
import app.content.model.TextEntity
import app.content.model.UnknownElementEntity
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class InlineDeserializer : JsonDeserializer<BlockElementEntity> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): BlockElementEntity {
        val obj = json.asJsonObject
        // A missing "type" returns early, so "raw" and "value" are read only for typed elements.
        val type = (obj["type"] ?: return BlockElementEntity()).asString
        val raw = obj["raw"].asString
        return BlockElementEntity(
            type, raw, when (type) {
                "text" -> context.deserialize(obj["value"], TextEntity::class.java)
                "link" -> context.deserialize(obj["value"], LinkEntity::class.java)
                else -> context.deserialize(obj["value"], UnknownElementEntity::class.java)
            }
        )
    }
}
