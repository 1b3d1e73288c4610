/*
 * Single-argument function object that turns an Apollo ResponseReader into a
 * UserNotificationQuery.Message by delegating to Message.map and returning that value unchanged.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

@Suppress("NAME_SHADOWING", "unused")
internal object NodeOReader :
    Lambda<UserNotificationQuery.Message>(1),
    (ResponseReader) -> UserNotificationQuery.Message {
    override fun invoke(reader: ResponseReader):
            UserNotificationQuery.Message {
        return UserNotificationQuery.Message.map(reader = reader)
    }
}
