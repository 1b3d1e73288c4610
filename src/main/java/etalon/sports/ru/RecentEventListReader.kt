/*
 * List-item reader for the recent-event list. For each element Apollo hands it, it reads a nested
 * object with RecentEventReader and returns the resulting ListOfRecentEvent.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

@Suppress("NAME_SHADOWING", "unused")
internal object RecentEventListReader :
    Lambda<UserNotificationQuery.ListOfRecentEvent>(1),
    (ResponseReader.ListItemReader) -> UserNotificationQuery.ListOfRecentEvent {
    override fun invoke(reader: ResponseReader.ListItemReader):
            UserNotificationQuery.ListOfRecentEvent = reader.readObject(RecentEventReader)
}
