package etalon.sports.ru.match.db.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.match.FormResult

class MatchStatListConverter(private val gson: Gson) {
    private val type = MatchStatListTypeToken().type

    fun fromJson(json: String?): List<FormResult>? = json?.let { gson.fromJson(it, type) }

    /**
     * A null list is stored as NULL and read back as null.
     */
    fun toJson(list: List<FormResult>?): String? = list?.let { gson.toJson(it) }

    /**
     * The subclass keeps ArrayList<FormResult> at runtime, so elements are parsed as FormResult.
     */
    private class MatchStatListTypeToken : TypeToken<ArrayList<FormResult>>()
}
