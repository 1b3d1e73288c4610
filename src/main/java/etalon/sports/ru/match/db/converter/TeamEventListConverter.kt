/*
 * Writes ChatMessageModel lists as JSON and reads them back via the ArrayList type token so
 * elements stay typed; null in either direction passes straight through as null.
 */
package etalon.sports.ru.match.db.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import summary.ChatMessageModel

class TeamEventListConverter(private val gson: Gson) {
    private val type = TeamEventListTypeToken().type

    fun fromJson(json: String?): List<ChatMessageModel>? = json?.let { gson.fromJson(it, type) }

    fun toJson(list: List<ChatMessageModel>?): String? = list?.let { gson.toJson(it) }

    private class TeamEventListTypeToken : TypeToken<ArrayList<ChatMessageModel>>()
}
