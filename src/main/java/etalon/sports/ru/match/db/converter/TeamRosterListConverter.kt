/*
 * Maps TourMatch lists to JSON text and back with the injected Gson; the private token keeps the
 * element type for reading, and null stays null both ways.
 */
package etalon.sports.ru.match.db.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tour.TourMatch

class TeamRosterListConverter(private val gson: Gson) {
    private val type = TeamRosterListTypeToken().type

    fun fromJson(json: String?): List<TourMatch>? = json?.let { gson.fromJson(it, type) }

    fun toJson(list: List<TourMatch>?): String? = list?.let { gson.toJson(it) }

    private class TeamRosterListTypeToken : TypeToken<ArrayList<TourMatch>>()
}
