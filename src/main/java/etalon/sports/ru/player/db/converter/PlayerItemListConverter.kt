/*
 * Room type converter that stores a list of PlayerSeasonStatEntity as JSON text in one column and
 * reads it back, with the given Gson doing both directions.
 */
package etalon.sports.ru.player.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.entity.PlayerSeasonStatEntity

class PlayerItemListConverter(private val gson: Gson) {

    /**
     * Built once from the private token subclass, so Gson knows the list's element type, which
     * generics erase at run time.
     */
    private val type = PlayerItemListTypeToken().type

    @TypeConverter
    fun fromJson(json: String): ArrayList<PlayerSeasonStatEntity> {
        return gson.fromJson(json, type)
    }

    @TypeConverter
    fun toJson(list: ArrayList<PlayerSeasonStatEntity>): String {
        return gson.toJson(list)
    }

    private class PlayerItemListTypeToken : TypeToken<List<PlayerSeasonStatEntity>>()
}
