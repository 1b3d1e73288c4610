/*
 * Room type converter for lists of PlayerCareerEntity: toJson serializes the list with the given
 * Gson, and fromJson parses it back using the type captured by the private token class.
 */
package etalon.sports.ru.player.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.entity.PlayerCareerEntity

class PlayerTeamListConverter(private val gson: Gson) {

    private val type = PlayerTeamListTypeToken().type

    @TypeConverter
    fun fromJson(json: String): ArrayList<PlayerCareerEntity> {
        return gson.fromJson(json, type)
    }

    @TypeConverter
    fun toJson(list: ArrayList<PlayerCareerEntity>): String {
        return gson.toJson(list)
    }

    private class PlayerTeamListTypeToken : TypeToken<List<PlayerCareerEntity>>()
}
