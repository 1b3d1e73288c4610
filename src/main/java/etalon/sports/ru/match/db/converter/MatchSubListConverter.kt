package etalon.sports.ru.match.db.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.match.events.SubstitutionEntity

class MatchSubListConverter(private val gson: Gson) {
    private val type = MatchSubListTypeToken().type

    /**
     * The token holds the List<SubstitutionEntity> element type, which erasure would otherwise drop.
     */
    private class MatchSubListTypeToken : TypeToken<List<SubstitutionEntity>>()
}
