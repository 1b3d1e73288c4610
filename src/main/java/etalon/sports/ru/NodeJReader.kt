/*
 * Singleton function of arity one that reads a UserNotificationQuery.Comment from an Apollo
 * ResponseReader by passing the reader to Comment.map and returning it.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

@Suppress("NAME_SHADOWING", "unused")
internal object NodeJReader :
    Lambda<UserNotificationQuery.Comment>(1),
    (ResponseReader) -> UserNotificationQuery.Comment {
    override fun invoke(reader: ResponseReader):
            UserNotificationQuery.Comment {
        return UserNotificationQuery.Comment.map(reader = reader)
    }
}
