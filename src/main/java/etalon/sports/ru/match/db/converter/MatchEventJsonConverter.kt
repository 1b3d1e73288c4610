/*
 * Serializes a LineupGroup list to JSON with the injected Gson; a null list yields null instead of
 * the text "null" that Gson would write.
 */
package etalon.sports.ru.match.db.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import lineup.LineupGroup

class MatchEventJsonConverter(private val gson: Gson) {
    private val type = MatchEventListTypeToken().type

    fun toJson(list: List<LineupGroup>?): String? = list?.let { gson.toJson(it) }

    private class MatchEventListTypeToken : TypeToken<ArrayList<LineupGroup>>()
}
