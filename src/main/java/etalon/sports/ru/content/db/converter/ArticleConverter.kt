/*
 * Lets Room keep a BlockBodyEntity list as one JSON text column through the injected Gson; null
 * maps to null in both directions.
 */
package etalon.sports.ru.content.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.content.model.BlockBodyEntity
import java.util.ArrayList

/**
 * Сериализация данных для БД
 */
internal class ArticleConverter(private val gson: Gson) {

    /**
     * The anonymous TypeToken keeps the element type that erasure would drop, so Gson builds
     * BlockBodyEntity elements.
     */
    private val listType = object : TypeToken<List<BlockBodyEntity>>() {}.type

    @TypeConverter
    fun fromJson(json: String?): ArrayList<BlockBodyEntity>? =
            json?.let { gson.fromJson(it, listType) as ArrayList<BlockBodyEntity>? }

    @TypeConverter
    fun toJson(list: ArrayList<BlockBodyEntity>?): String? = list?.let { gson.toJson(it) }
}
