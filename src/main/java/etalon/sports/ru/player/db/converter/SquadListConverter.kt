/*
 * Room type converter that turns a list of LastMatchesEntity into JSON text for one column and
 * back, with Gson doing both directions and the private token supplying the full list type.
 */
package etalon.sports.ru.player.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.entity.LastMatchesEntity

class SquadListConverter(private val gson: Gson) {

    private val type = SquadListTypeToken().type

    @TypeConverter
    fun fromJson(json: String): ArrayList<LastMatchesEntity> {
        return gson.fromJson(json, type)
    }

    @TypeConverter
    fun toJson(list: ArrayList<LastMatchesEntity>): String {
        return gson.toJson(list)
    }

    private class SquadListTypeToken : TypeToken<List<LastMatchesEntity>>()
}
