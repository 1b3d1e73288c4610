/*
 * Converts a list of ChatEntity to and from a JSON string with the injected Gson instance, using a
 * captured generic list type so that elements come back as ChatEntity.
 */
package etalon.sports.ru.chat.data.db

import chatdata.ChatEntity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

class ChatMessageJsonConverter(private val gson: Gson) {
    private val listType: Type = ChatMessageListType().type

    /**
     * An anonymous TypeToken subclass keeps the List<ChatEntity> element type at runtime, which
     * erasure would otherwise lose.
     */
    private class ChatMessageListType : TypeToken<List<ChatEntity>>()

    fun fromJson(json: String): List<ChatEntity> {
        val parsedList: List<ChatEntity>? = gson.fromJson(json, listType)
        /**
         * Gson can yield null, for example for a JSON null literal; callers always get a list.
         */
        if (parsedList != null) {
            return parsedList
        }
        return emptyList()
    }

    fun toJson(list: List<ChatEntity>): String {
        return gson.toJson(list)
    }
}
