/*
 * Singleton function of arity one that builds a UserNotificationQuery.AsChatMessage from an Apollo
 * ResponseReader. It passes the reader to AsChatMessage.map and returns that result.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

@Suppress("NAME_SHADOWING", "unused")
internal object NodeCReader :
    Lambda<UserNotificationQuery.AsChatMessage>(1),
    (ResponseReader) -> UserNotificationQuery.AsChatMessage {
    override fun invoke(reader: ResponseReader):
            UserNotificationQuery.AsChatMessage {
        return UserNotificationQuery.AsChatMessage.map(reader = reader)
    }
}
