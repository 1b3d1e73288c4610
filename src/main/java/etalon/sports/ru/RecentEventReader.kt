/*
 * Singleton function of arity one that builds a single UserNotificationQuery.ListOfRecentEvent
 * from a ResponseReader via ListOfRecentEvent.map. RecentEventListReader uses it for each list
 * element.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

@Suppress("NAME_SHADOWING", "unused")
internal object RecentEventReader :
    Lambda<UserNotificationQuery.ListOfRecentEvent>(1),
    (ResponseReader) -> UserNotificationQuery.ListOfRecentEvent {
    override fun invoke(reader: ResponseReader):
            UserNotificationQuery.ListOfRecentEvent {
        return UserNotificationQuery.ListOfRecentEvent.map(reader = reader)
    }
}
