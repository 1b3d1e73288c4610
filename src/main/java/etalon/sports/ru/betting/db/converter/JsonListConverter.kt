package etalon.sports.ru.betting.db.converter

import bettingmodel.BettingEntry
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

internal class JsonListConverter(
    private val gson: Gson
) {

    fun fromJson(json: String): List<BettingEntry> = gson.fromJson(json, listType)

    fun toJson(list: List<BettingEntry>): String = gson.toJson(list)

    /**
     * TypeToken keeps the element type, so Gson yields BettingEntry objects rather than plain
     * maps.
     */
    private val listType: Type = object : TypeToken<List<BettingEntry>>(){}.type
}
