package etalon.sports.ru.match.db.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import q6.LineupGroup

class MatchEventJsonConverter(private val gson: Gson) {
    private val type = MatchEventListTypeToken().type

    /**
     * Gson writes each element by its runtime class, so no type is needed here.
     */
    fun toJson(list: List<LineupGroup>): String = gson.toJson(list)

    private class MatchEventListTypeToken : TypeToken<ArrayList<LineupGroup>>()
}
