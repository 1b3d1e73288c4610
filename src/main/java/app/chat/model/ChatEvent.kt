package app.chat.model

/**
 * One event of the chat socket: its type (CHAT_MESSAGE, JOIN_USER, LEFT_USER...) and the payload
 * ChatEventDeserializer read for that type.
 */
data class ChatEvent(val type: String, val payload: ChatEventPayload? = null)

/** What a chat socket event carries (a message, a user count...). */
interface ChatEventPayload

/** The payload of an event type the app does not know. */
class UnknownEventPayload : ChatEventPayload
