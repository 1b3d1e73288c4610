package etalon.sports.ru.match.db.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import summary.StatisticSeason

class PlayerEventListConverter(private val gson: Gson) {
    /**
     * The token type is built once per converter and reused on every fromJson call.
     */
    private val type = PlayerEventListTypeToken().type

    fun fromJson(json: String?): List<StatisticSeason>? = json?.let { gson.fromJson(it, type) }

    fun toJson(list: List<StatisticSeason>?): String? = list?.let { gson.toJson(it) }

    /**
     * The subclass keeps ArrayList<StatisticSeason> at runtime; without it Gson would return maps.
     */
    private class PlayerEventListTypeToken : TypeToken<ArrayList<StatisticSeason>>()
}
