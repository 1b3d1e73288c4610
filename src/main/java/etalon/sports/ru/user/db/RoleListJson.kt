/*
 * Serializes UserRole2 lists to JSON and parses them back through the injected Gson and a captured
 * generic list type.
 */
package etalon.sports.ru.user.db

import app.user.entity.UserRole2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Представляет преобразователя в json строку и обратно модели [UserRole2]
 */
class RoleListJson(private val gson: Gson) {

    private val listType = RoleListTypeToken().type

    fun toJson(roleList: List<UserRole2>): String {
        return gson.toJson(roleList)
    }

    fun fromJson(json: String): List<UserRole2> {
        // A null result from Gson, as for empty input, becomes an empty list.
        return gson.fromJson(json, listType) ?: emptyList()
    }

    private class RoleListTypeToken : TypeToken<List<UserRole2>>()
}
