/*
 * Room type converter for lists of StatByYearTeamEntity stored as JSON text; the token subclass
 * captures the generic element type once per converter so Gson can rebuild each element.
 */
package etalon.sports.ru.player.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.entity.StatByYearTeamEntity

class PositionListConverter(private val gson: Gson) {

    private val type = PositionListTypeToken().type

    @TypeConverter
    fun fromJson(json: String): ArrayList<StatByYearTeamEntity> {
        return gson.fromJson(json, type)
    }

    @TypeConverter
    fun toJson(list: ArrayList<StatByYearTeamEntity>): String {
        return gson.toJson(list)
    }

    private class PositionListTypeToken : TypeToken<List<StatByYearTeamEntity>>()
}
