/*
 * Stores MatchEventSource lists as JSON strings and rebuilds them through the ArrayList type
 * token, so elements come back typed; a null argument in either direction returns null.
 */
package etalon.sports.ru.match.db.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import summary.MatchEventSource

class TeamEntryListConverter(private val gson: Gson) {
    private val type = TeamEntryListTypeToken().type

    fun fromJson(json: String?): List<MatchEventSource>? = json?.let { gson.fromJson(it, type) }

    fun toJson(list: List<MatchEventSource>?): String? = list?.let { gson.toJson(it) }

    private class TeamEntryListTypeToken : TypeToken<ArrayList<MatchEventSource>>()
}
