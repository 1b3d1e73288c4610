/*
 * Lets Room keep a TagEntity list as one JSON text column through the injected Gson, with the List
 * type token restoring element types; null stays null in both directions.
 */
package etalon.sports.ru.content.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.content.model.TagEntity
import java.util.ArrayList

internal class BlogConverter(private val gson: Gson) {

    private val listType = object : TypeToken<List<TagEntity>>() {}.type

    @TypeConverter
    fun fromJson(json: String?): ArrayList<TagEntity>? =
            json?.let { gson.fromJson(it, listType) as ArrayList<TagEntity>? }

    @TypeConverter
    fun toJson(list: ArrayList<TagEntity>?): String? = list?.let { gson.toJson(it) }
}
