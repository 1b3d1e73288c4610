package etalon.sports.ru.chat.data.api

import app.chat.model.ChatEvent
import com.google.gson.annotations.SerializedName

/** The data of a chat socket frame: `{"chat": {type, value}}`. */
data class ChatSocketResponse(@SerializedName("chat") val event: ChatEvent) {
    val chatEvent: ChatEvent get() = event
}
