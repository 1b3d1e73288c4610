/*
 * Singleton function of arity one that maps an Apollo ResponseReader to a
 * UserNotificationQuery.AsComment through AsComment.map and returns the result unchanged.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

@Suppress("NAME_SHADOWING", "unused")
internal object NodeEReader :
    Lambda<UserNotificationQuery.AsComment>(1),
    (ResponseReader) -> UserNotificationQuery.AsComment {
    override fun invoke(reader: ResponseReader):
            UserNotificationQuery.AsComment {
        return UserNotificationQuery.AsComment.map(reader = reader)
    }
}
