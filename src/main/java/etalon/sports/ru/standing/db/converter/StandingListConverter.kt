/*
 * Turns standing-line lists into JSON text and back using the Gson instance it is given.
 */
package etalon.sports.ru.standing.db.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.model.standings.TeamStandingLineEntity
import java.lang.reflect.Type

class StandingListConverter(private val gson: Gson) {
    /**
     * Built once, because with a plain List class Gson would read the elements as generic maps
     * instead of standing lines.
     */
    private val listType: Type = StandingListTypeToken().type

    fun fromJson(json: String): List<TeamStandingLineEntity> {
        return gson.fromJson<List<TeamStandingLineEntity>>(json, listType)
    }

    fun toJson(list: List<TeamStandingLineEntity>): String {
        return gson.toJson(list)
    }

    private class StandingListTypeToken : TypeToken<List<TeamStandingLineEntity>>()
}
