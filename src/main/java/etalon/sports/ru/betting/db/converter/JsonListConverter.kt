package etalon.sports.ru.betting.db.converter

import app.betting.BettingOdds
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

internal class JsonListConverter(
    private val gson: Gson
) {

    fun fromJson(json: String?): List<BettingOdds>? = json?.let { gson.fromJson(it, listType) }

    fun toJson(list: List<BettingOdds>?): String? = list?.let { gson.toJson(it) }

    /**
     * TypeToken keeps the element type, so Gson yields BettingOdds objects rather than plain
     * maps.
     */
    private val listType: Type = object : TypeToken<List<BettingOdds>>(){}.type
}
