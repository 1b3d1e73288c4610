/*
 * Turns a Lineup list into JSON with the injected Gson, returning null for a null list rather than
 * text.
 */
package etalon.sports.ru.match.db.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import lineup.Lineup

class StatsJsonConverter(private val gson: Gson) {
    private val type = StatsListTypeToken().type

    fun toJson(list: List<Lineup>?): String? = list?.let { gson.toJson(it) }

    private class StatsListTypeToken : TypeToken<ArrayList<Lineup>>()
}
