/*
 * Turns one activity JSON object into an ActivityItem, choosing the concrete ActivityAction class
 * from the top-level type and, for replies and reactions, from a field inside the action object.
 * The id, createdAt and watchedAt fields are read first and copied into every result. A missing
 * type yields an UNKNOWN item without touching the action, and a type name that doesn't match the
 * enum also becomes UNKNOWN. The action itself is then parsed by the Gson context into the chosen
 * class, so its fields follow that class's own mapping.
 */
package app.activity.json

import activity.ActivityAction
import activity.ActivityItem
import activity.BlogPostAction
import activity.ChatAction
import activity.ChatReplyAction
import activity.CommentAction
import activity.CommentObjectAction
import activity.CommentReplyAction
import activity.UnknownAction
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import etalon.sports.ru.user.ui.authorized.NotificationType
import java.lang.reflect.Type

class ActivityJsonDeserializer : JsonDeserializer<ActivityItem> {

    /**
     * Field names read from the incoming JSON; renaming one changes which key is looked up.
     */
    companion object {
        private const val ID = "id"
        private const val BODY_WATCHED_TIME = "watchedAt"
        private const val CREATED_AT = "createdAt"
        private const val TYPE = "type"
        private const val ACTION = "action"
        private const val OBJECT = "object"
        private const val MESSAGE_TYPE = "messageType"
        private const val OBJECT_TYPE = "objectType"
    }

    /**
     * A JSON null becomes a Kotlin null instead of the exception that asLong would give.
     */
    private fun JsonElement.asLongOrNull(): Long? = if (isJsonNull) null else asLong

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ActivityItem {
        val jsonObject = json.asJsonObject

        val id = jsonObject[ID].asString
        val createdAt = jsonObject[CREATED_AT].asLong
        val watchedAt: JsonElement = jsonObject.get(BODY_WATCHED_TIME)

        val watchedAtLong = watchedAt.asLongOrNull()

        // With no type key the action is never read, so such items parse even when action is
        // absent.
        val typeJsonElement = jsonObject[TYPE] ?: return ActivityItem(
            eventId = id,
            notificationType = NotificationType.UNKNOWN,
            createdAt = createdAt,
            watchedAt = watchedAtLong,
            action = UnknownAction()
        )

        val typeString: String? = typeJsonElement.asString
        // valueOf throws for any name outside the enum, and runCatching turns that into UNKNOWN,
        // e.g. "LIKE" or a null string (passed as "") both give UNKNOWN.
        val type = runCatching { NotificationType.valueOf(typeString ?: "") }.getOrDefault(NotificationType.UNKNOWN)

        // Once type is present, action must be a JSON object, even for UNKNOWN.
        val actionJsonElement = jsonObject[ACTION].asJsonObject

        // As an expression with no else, this when must name every NotificationType constant, so
        // adding a constant needs a branch here.
        val action = when (type) {
            NotificationType.COMMENT -> context.deserialize<ActivityAction>(actionJsonElement, CommentAction::class.java)

            NotificationType.COMMENT_REPLY -> {
                // COMMENT and BLOGPOST both map to CommentReplyAction; any other messageType, e.g.
                // "POLL", falls back to UnknownAction instead of failing.
                val messageTypeString = actionJsonElement[MESSAGE_TYPE].asString

                val clazz = when (messageTypeString) {
                    "CHAT" -> ChatReplyAction::class.java
                    "COMMENT" -> CommentReplyAction::class.java
                    "BLOGPOST" -> CommentReplyAction::class.java
                    else -> UnknownAction::class.java
                }

                context.deserialize<ActivityAction>(actionJsonElement, clazz)
            }

            NotificationType.REACTION -> {
                // objectType is read before the object check, so it must be present even when
                // object is null.
                val objectTypeString = actionJsonElement[OBJECT_TYPE].asString
                val objectJson = actionJsonElement[OBJECT]

                // A reaction without its target object cannot be resolved to a concrete action
                val clazz = if (objectJson == null || objectJson.isJsonNull) {
                    UnknownAction::class.java
                } else when (objectTypeString) {
                    "CHAT" -> ChatAction::class.java
                    "COMMENT" -> CommentObjectAction::class.java
                    "BLOGPOST" -> BlogPostAction::class.java
                    else -> UnknownAction::class.java
                }

                context.deserialize<ActivityAction>(actionJsonElement, clazz)
            }

            // UNKNOWN still parses the action, into UnknownAction.
            NotificationType.UNKNOWN -> context.deserialize<ActivityAction>(actionJsonElement, UnknownAction::class.java)
        }

        return ActivityItem(
            eventId = id,
            notificationType = type,
            createdAt = createdAt,
            watchedAt = watchedAtLong,
            action = action
        )
    }
}
