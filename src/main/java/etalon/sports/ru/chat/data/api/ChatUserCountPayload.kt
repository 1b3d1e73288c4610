/*
 * Gson target for join and leave values; a missing count reads as 0.
 */
package etalon.sports.ru.chat.data.api

import app.chat.model.ChatEventPayload
import com.google.gson.annotations.SerializedName

class ChatUserCountPayload(
    @SerializedName("count")
    val count: Int = 0
) : ChatEventPayload
