/*
 * Room type converter that keeps a list of Nationality as JSON text, writing and reading it
 * through the given Gson and a type token for the element type.
 */
package etalon.sports.ru.player.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.entity.Nationality

class PlayerListConverter(private val gson: Gson) {

    private val type = PlayerListTypeToken().type

    @TypeConverter
    fun fromJson(json: String): List<Nationality> {
        return gson.fromJson(json, type)
    }

    /**
     * A null list is written as the JSON text null.
     */
    @TypeConverter
    fun toJson(list: List<Nationality>?): String {
        return gson.toJson(list)
    }

    private class PlayerListTypeToken : TypeToken<List<Nationality>>()
}
