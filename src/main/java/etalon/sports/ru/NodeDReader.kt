/*
 * Single-argument function object that turns an Apollo ResponseReader into a
 * UserNotificationQuery.AsChatMessage1 by handing the reader to AsChatMessage1.map and returning
 * what it builds.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

@Suppress("NAME_SHADOWING", "unused")
internal object NodeDReader :
    Lambda<UserNotificationQuery.AsChatMessage1>(1),
    (ResponseReader) -> UserNotificationQuery.AsChatMessage1 {
    override fun invoke(reader: ResponseReader):
            UserNotificationQuery.AsChatMessage1 {
        return UserNotificationQuery.AsChatMessage1.map(reader = reader)
    }
}
