package etalon.sports.ru.match.db.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import t6.PlayerEvent

class PlayerEventListConverter(private val gson: Gson) {
    /**
     * The token type is built once per converter and reused on every fromJson call.
     */
    private val type = PlayerEventListTypeToken().type

    fun fromJson(json: String): List<PlayerEvent> = gson.fromJson(json, type)

    fun toJson(list: List<PlayerEvent>): String = gson.toJson(list)

    /**
     * The subclass keeps ArrayList<PlayerEvent> at runtime; without it Gson would return maps.
     */
    private class PlayerEventListTypeToken : TypeToken<ArrayList<PlayerEvent>>()
}
