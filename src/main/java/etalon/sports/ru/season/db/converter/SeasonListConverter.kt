/*
 * Converts lists of team season entries to and from JSON text using the injected Gson instance.
 */
package etalon.sports.ru.season.db.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import app.model.statistics.StatisticTeamSeasonEntity

class SeasonListConverter(private val gson: Gson) {

    /**
     * The type is built once per converter. A plain List class would lose the element type, and
     * Gson would then return generic maps instead of StatisticTeamSeasonEntity objects.
     */
    private val listType: Type = SeasonListTypeToken().type

    fun fromJson(json: String): List<StatisticTeamSeasonEntity> =
        gson.fromJson(json, listType)

    fun toJson(list: List<StatisticTeamSeasonEntity>): String =
        gson.toJson(list)

    // Keeps the generic element type so Gson can rebuild the list.
    private class SeasonListTypeToken : TypeToken<List<StatisticTeamSeasonEntity>>()
}
