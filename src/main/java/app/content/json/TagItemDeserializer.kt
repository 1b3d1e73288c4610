/*
 * Builds a TagEntity from a tag's "id", "title" and optional "object", whose "type" name
 * TagTypeMapper turns into a TagTypeEnum that picks the class for the object's "value". Players,
 * teams and tournaments get their own entities, and any other mapped type gets EmptyTagEntity. A
 * tag whose object lacks a type or a value gets a TagObjectEntity built from TagTypeEnum.NONE
 * alone.
 */
package app.content.json

import app.content.mapping.TagTypeMapper
import app.content.model.EmptyTagEntity
import app.content.model.TagEntity
import app.content.model.TagObjectEntity
import app.content.model.TagPlayerEntity
import app.content.model.TagTeamEntity
import app.content.model.TagTournamentEntity
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import etalon.sports.ru.content.enums.TagTypeEnum
import java.lang.reflect.Type

class TagItemDeserializer : JsonDeserializer<TagEntity> {
	override fun deserialize(
		json: JsonElement,
		typeOfT: Type,
		context: JsonDeserializationContext
	): TagEntity {
		val obj = json.asJsonObject
		val id = obj["id"].asString
		val title = obj["title"].asString
		val objTag = obj["object"]?.asJsonObject
		val objTagType = objTag?.get("type")?.asString
		val objTagValue = objTag?.get("value")
		// Both parts must be present; an object such as {"type":"player"} without "value" falls to
		// the NONE branch.
		return if (objTagType != null && objTagValue != null) TagEntity(
			id, title, createTagValue(
				TagTypeMapper.fromName(objTagType), context, objTagValue
			)
		)
		else TagEntity(id, title, TagObjectEntity(TagTypeEnum.NONE))
	}

	private fun createTagValue(
		tagType: TagTypeEnum, context: JsonDeserializationContext, value: JsonElement
	): TagObjectEntity = TagObjectEntity(
		tagType, when (tagType) {
			TagTypeEnum.PLAYER -> context.deserialize(value, TagPlayerEntity::class.java)
			TagTypeEnum.TEAM -> context.deserialize(value, TagTeamEntity::class.java)
			TagTypeEnum.TOURNAMENT -> context.deserialize(value, TagTournamentEntity::class.java)
			else -> context.deserialize(value, EmptyTagEntity::class.java)
		}
	)
}
