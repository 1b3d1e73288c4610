/*
 * Singleton function of arity one that reads a UserNotificationQuery.Action from an Apollo
 * ResponseReader by delegating to Action.map.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

@Suppress("NAME_SHADOWING", "unused")
internal object NodeAReader :
    Lambda<UserNotificationQuery.Action>(1),
    (ResponseReader) -> UserNotificationQuery.Action {
    override fun invoke(reader: ResponseReader):
            UserNotificationQuery.Action {
        return UserNotificationQuery.Action.map(reader = reader)
    }
}
