/*
 * Declares how comments are stored and then read back as RxJava Single results, filtered by object
 * id and type, with each query capped by a limit that defaults to 20.
 */
package etalon.sports.ru.comment.db

import app.comment.CommentEntity
import etalon.sports.ru.ObjectType
import io.reactivex.Single

interface CommentRepository {

    fun saveCommentList(items: List<CommentEntity>)

    fun getBestCommentList(
        objectId: String,
        objectType: ObjectType,
        minimalRate: Long,
        limit: Int = 20
    ): Single<List<CommentEntity>>

    fun getNextBestCommentList(
        objectId: String,
        objectType: ObjectType,
        minimalRate: Long,
        lastId: Int,
        limit: Int = 20
    ): Single<List<CommentEntity>>

    /**
     * The cursors differ in type: this method and getOldestCommentList take Long ids, while
     * getNextBestCommentList takes an Int lastId, so callers must convert between them.
     */
    fun getNewestCommentList(
        objectId: String,
        objectType: ObjectType,
        lastId: Long,
        limit: Int = 20
    ): Single<List<CommentEntity>>

    fun getOldestCommentList(
        objectId: String,
        objectType: ObjectType,
        firstId: Long,
        limit: Int = 20
    ): Single<List<CommentEntity>>
}
