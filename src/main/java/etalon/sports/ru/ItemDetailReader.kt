/*
 * Single-argument function object that maps an Apollo ResponseReader to a
 * UserNotificationQuery.AsReactionAction by handing the reader to AsReactionAction.map and
 * returning that value.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

@Suppress("NAME_SHADOWING", "unused")
internal object ItemDetailReader :
    Lambda<UserNotificationQuery.AsReactionAction>(1),
    (ResponseReader) -> UserNotificationQuery.AsReactionAction {
    override fun invoke(reader: ResponseReader):
            UserNotificationQuery.AsReactionAction {
        return UserNotificationQuery.AsReactionAction.map(reader = reader)
    }
}
