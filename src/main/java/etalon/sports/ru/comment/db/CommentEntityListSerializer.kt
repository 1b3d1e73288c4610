/*
 * Converts lists of CommentEntity to and from JSON with an injected Gson, using a stored TypeToken
 * type so fromJson rebuilds the generic ArrayList with CommentEntity elements.
 */
package etalon.sports.ru.comment.db

import app.comment.CommentEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

internal class CommentEntityListSerializer(
    private val gson: Gson
) {
    private val type = CommentEntityListTypeToken().type

    fun toJson(list: ArrayList<CommentEntity>): String {
        return gson.toJson(list)
    }

    fun fromJson(json: String): ArrayList<CommentEntity> {
        return gson.fromJson<ArrayList<CommentEntity>>(json, type)
    }

    private class CommentEntityListTypeToken : TypeToken<ArrayList<CommentEntity>>()
}
