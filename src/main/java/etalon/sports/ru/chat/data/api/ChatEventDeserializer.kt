/*
 * Gson deserializer that turns a chat event JSON object into a ChatEvent. It reads the "type"
 * string and uses it to choose the class for the "value" object. Chat messages become ChatEntity,
 * and user join or leave events become ChatUserCountPayload. Any other type becomes
 * UnknownEventPayload.
 */
package etalon.sports.ru.chat.data.api

import chatdata.ChatEntity
import app.chat.model.ChatEvent
import app.chat.model.ChatEventPayload
import app.chat.model.UnknownEventPayload
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

// Полиморфный парсер событий чата:
// по полю `type` выбирает, какого наследника ChatEventPayload десериализовать.
class ChatEventDeserializer : JsonDeserializer<ChatEvent> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): ChatEvent {
        // asJsonObject throws if the element is not a JSON object.
        val obj = json.asJsonObject
        // Without a "type" key the event is returned as "unknown", and "value" is never read.
        val typeElement = obj.get("type") ?: return ChatEvent("unknown")
        val type = typeElement.asString
        val value = obj.get("value")
        val payload: ChatEventPayload = when (type) {
            CHAT_MESSAGE -> context.deserialize(value, ChatEntity::class.java)
            // Join and leave share one payload class that carries only the user count.
            LEFT_USER, JOIN_USER -> context.deserialize(value, ChatUserCountPayload::class.java)
            else -> context.deserialize(value, UnknownEventPayload::class.java)
        }
        return ChatEvent(type, payload)
    }

    companion object {
        private const val CHAT_MESSAGE = "CHAT_MESSAGE"
        private const val LEFT_USER = "LEFT_USER"
        private const val JOIN_USER = "JOIN_USER"
    }
}
