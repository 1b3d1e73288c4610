/*
 * Round-trips EventEntity lists through JSON with the given Gson; null input in either direction
 * returns null, and reading relies on the ArrayList token type.
 */
package etalon.sports.ru.match.db.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.match.events.EventEntity

class PersonListConverter(private val gson: Gson) {
    private val type = PersonListTypeToken().type

    fun fromJson(json: String?): List<EventEntity>? = json?.let { gson.fromJson(it, type) }

    fun toJson(list: List<EventEntity>?): String? = list?.let { gson.toJson(it) }

    private class PersonListTypeToken : TypeToken<ArrayList<EventEntity>>()
}
