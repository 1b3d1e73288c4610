/*
 * Converts a list of PlayerProfile to and from a JSON string with the injected Gson.
 */
package etalon.sports.ru.team.db.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import entity.PlayerProfile

class MatchListConverter(private val gson: Gson) {

    /**
     * The generic type is resolved once per converter and reused by every fromJson call.
     */
    private val type: Type = MatchListTypeToken().type

    fun fromJson(json: String): List<PlayerProfile> = gson.fromJson(json, type)

    fun toJson(list: List<PlayerProfile>): String = gson.toJson(list)

    // Keeps the generic element type for Gson deserialization
    class MatchListTypeToken : TypeToken<List<PlayerProfile>>()
}
