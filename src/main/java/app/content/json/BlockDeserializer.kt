/*
 * Turns one JSON body block into a BlockBodyEntity whose value is a typed BlockContent chosen by
 * the block's "type" string. It reads "type" and "raw", gives an empty UnknownBodyEntity when
 * "value" is absent or not an object, and otherwise passes "value" back to the context with the
 * class for that type. Iframes and polls look inside the value before picking their class.
 */
package app.content.json

import app.content.model.AdEntity
import app.content.model.BlockBodyEntity
import app.content.model.BlockContent
import app.content.model.BulletListEntity
import app.content.model.DugoutEntity
import app.content.model.ImageEntity
import app.content.model.InstagramEntity
import app.content.model.IframeEntity
import app.content.model.LinkedImageEntity
import app.content.model.ListItem
import app.content.model.PollEntity
import app.content.model.SubtitleEntity
import app.content.model.TwitterEntity
import app.content.model.UnknownBodyEntity
import app.content.model.YoutubeEntity
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class BlockDeserializer : JsonDeserializer<BlockBodyEntity> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): BlockBodyEntity {
        val obj = json.asJsonObject
        // A block without a "type" key returns a default BlockBodyEntity at once, before "raw" or
        // "value" are read.
        val type = (obj["type"] ?: return BlockBodyEntity()).asString

        val raw = obj["raw"].asString
        // defaultValue deserializes an empty JSON object, so the block still gets an
        // UnknownBodyEntity instance as its value.
        if (!obj.has("value")) return BlockBodyEntity(type, raw, defaultValue(context))
        // A null, primitive or array "value" gets the same placeholder as a missing one, so only a
        // JSON object should reach getAsJsonObject below.
        if (!obj["value"].isJsonObject) return BlockBodyEntity(
            type, raw, defaultValue(context)
        )

        val objValue = obj.getAsJsonObject("value")
        val value: BlockContent? = when (type) {
            "instagram" -> context.deserialize(objValue, InstagramEntity::class.java)
            "youtube" -> context.deserialize(objValue, YoutubeEntity::class.java)
            "twitter" -> context.deserialize(objValue, TwitterEntity::class.java)
            "iframe" -> {
                // An iframe whose "source" text contains "dugout" anywhere becomes a DugoutEntity;
                // any other iframe, including one with no "source" key, stays an IframeEntity.
                if (objValue.hasDugoutSource()) context.deserialize(
                    objValue,
                    DugoutEntity::class.java
                )
                else context.deserialize(objValue, IframeEntity::class.java)
            }
            "image" -> context.deserialize(objValue, ImageEntity::class.java)
            "linked-image" -> context.deserialize(objValue, LinkedImageEntity::class.java)
            "paragraph" -> context.deserialize(objValue, ListItem::class.java)
            "list" -> context.deserialize(objValue, BulletListEntity::class.java)
            "subtitle" -> context.deserialize(objValue, SubtitleEntity::class.java)
            "ad" -> context.deserialize(objValue, AdEntity::class.java)
            "poll" -> {
                // A present "id" key counts even when it holds JSON null, because JsonObject.get
                // then returns JsonNull, not null; only a missing key makes the poll unknown.
                if (objValue["id"] != null) context.deserialize(objValue, PollEntity::class.java)
                else context.deserialize(objValue, UnknownBodyEntity::class.java)
            }
            else -> {
                // Unmatched types keep their type and raw text, with the payload read as
                // UnknownBodyEntity.
                context.deserialize(objValue, UnknownBodyEntity::class.java)
            }
        }

        return BlockBodyEntity(type, raw, value)
    }

    private fun defaultValue(context: JsonDeserializationContext): BlockContent? =
        context.deserialize(JsonObject(), UnknownBodyEntity::class.java)

    private fun JsonObject.hasDugoutSource(): Boolean =
        has(BODY_SOURCE) && get(BODY_SOURCE).asString.contains("dugout")

    companion object {
        private const val BODY_SOURCE = "source"
    }
}
