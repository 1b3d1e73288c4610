package etalon.sports.ru.match.db.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import t6.MatchEventSource

class TeamEntryListConverter(private val gson: Gson) {
    /**
     * The token type is built once per converter and reused on every fromJson call.
     */
    private val type = TeamEntryListTypeToken().type

    fun fromJson(json: String): List<MatchEventSource> = gson.fromJson(json, type)

    fun toJson(list: List<MatchEventSource>): String = gson.toJson(list)

    /**
     * The subclass keeps ArrayList<MatchEventSource> at runtime; without it Gson would return
     * maps.
     */
    private class TeamEntryListTypeToken : TypeToken<ArrayList<MatchEventSource>>()
}
