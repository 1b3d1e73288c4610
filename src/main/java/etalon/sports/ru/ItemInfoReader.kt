/*
 * Singleton function of arity one that builds a UserNotificationQuery.AsReplyAction from an Apollo
 * ResponseReader through AsReplyAction.map and returns the result unchanged.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

@Suppress("NAME_SHADOWING", "unused")
internal object ItemInfoReader :
    Lambda<UserNotificationQuery.AsReplyAction>(1),
    (ResponseReader) -> UserNotificationQuery.AsReplyAction {
    override fun invoke(reader: ResponseReader):
            UserNotificationQuery.AsReplyAction {
        return UserNotificationQuery.AsReplyAction.map(reader = reader)
    }
}
