/*
 * Converts ChildCommentEntity lists to and from JSON with its own Gson instance; the captured list
 * type lets Gson build ChildCommentEntity elements rather than untyped maps.
 */
package etalon.sports.ru.comment.db

import app.comment.ChildCommentEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Collections.emptyList

internal class CommentListSerializer {

    private val gson = Gson()

    private val listType: Type = CommentListTypeToken().type

    fun toJson(list: List<ChildCommentEntity>): String {
        return gson.toJson(list)
    }

    fun fromJson(json: String): List<ChildCommentEntity> {
        // A null result from Gson becomes an empty list, so callers never receive null.
        return gson.fromJson<List<ChildCommentEntity>>(json, listType) ?: emptyList()
    }

    private class CommentListTypeToken : TypeToken<ArrayList<ChildCommentEntity>>()
}
