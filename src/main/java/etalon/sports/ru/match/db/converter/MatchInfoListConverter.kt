/*
 * Converts MatchLineup lists to and from JSON with the injected Gson, mapping null to null both
 * ways; reading uses the ArrayList type token for typed elements.
 */
package etalon.sports.ru.match.db.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import summary.MatchLineup

class MatchInfoListConverter(private val gson: Gson) {
    private val type = MatchInfoListTypeToken().type

    fun fromJson(json: String?): List<MatchLineup>? = json?.let { gson.fromJson(it, type) }

    fun toJson(list: List<MatchLineup>?): String? = list?.let { gson.toJson(it) }

    private class MatchInfoListTypeToken : TypeToken<ArrayList<MatchLineup>>()
}
