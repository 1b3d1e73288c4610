package etalon.sports.ru.match.db.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import o6.FormResult

class MatchStatListConverter(private val gson: Gson) {
    private val type = MatchStatListTypeToken().type

    fun fromJson(json: String): List<FormResult> = gson.fromJson(json, type)

    /**
     * A null list is written as the text "null", which Gson reads back as null.
     */
    fun toJson(list: List<FormResult>?): String = gson.toJson(list)

    /**
     * The subclass keeps ArrayList<FormResult> at runtime, so elements are parsed as FormResult.
     */
    private class MatchStatListTypeToken : TypeToken<ArrayList<FormResult>>()
}
