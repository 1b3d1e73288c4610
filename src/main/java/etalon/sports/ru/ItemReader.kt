/*
 * Single-argument function object that turns an Apollo ResponseReader into a
 * UserNotificationQuery.AsCommentAction by passing the reader to AsCommentAction.map and returning
 * it.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

@Suppress("NAME_SHADOWING", "unused")
internal object ItemReader :
    Lambda<UserNotificationQuery.AsCommentAction>(1),
    (ResponseReader) -> UserNotificationQuery.AsCommentAction {
    override fun invoke(reader: ResponseReader):
            UserNotificationQuery.AsCommentAction {
        return UserNotificationQuery.AsCommentAction.map(reader = reader)
    }
}
