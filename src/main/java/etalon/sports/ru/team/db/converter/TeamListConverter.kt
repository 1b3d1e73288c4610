/*
 * Converts a list of LastFiveDomain to and from a JSON string with the injected Gson.
 */
package etalon.sports.ru.team.db.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import domain.LastFiveDomain

class TeamListConverter(private val gson: Gson) {

    /**
     * The generic type is resolved once per converter and reused by every fromJson call.
     */
    private val type: Type = TeamListTypeToken().type

    fun fromJson(json: String): List<LastFiveDomain> = gson.fromJson(json, type)

    fun toJson(list: List<LastFiveDomain>): String = gson.toJson(list)

    // Keeps the generic element type for Gson deserialization
    class TeamListTypeToken : TypeToken<List<LastFiveDomain>>()
}
