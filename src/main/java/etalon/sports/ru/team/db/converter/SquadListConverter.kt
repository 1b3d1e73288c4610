/*
 * Converts a list of CurrentSeason to and from a JSON string with the injected Gson.
 */
package etalon.sports.ru.team.db.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import entity.CurrentSeason

class SquadListConverter(private val gson: Gson) {

    /**
     * The generic type is resolved once per converter and reused by every fromJson call.
     */
    private val type: Type = SquadListTypeToken().type

    fun fromJson(json: String): List<CurrentSeason> = gson.fromJson(json, type)

    fun toJson(list: List<CurrentSeason>): String = gson.toJson(list)

    // Keeps the generic element type for Gson deserialization
    class SquadListTypeToken : TypeToken<List<CurrentSeason>>()
}
