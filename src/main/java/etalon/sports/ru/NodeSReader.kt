/*
 * Single-argument function object that turns an Apollo ResponseReader into a
 * UserNotificationQuery.UserNotificationQueries. It passes the reader straight to
 * UserNotificationQueries.map and returns whatever that call builds.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

@Suppress("NAME_SHADOWING", "unused")
internal object NodeSReader :
    Lambda<UserNotificationQuery.UserNotificationQueries>(1),
    (ResponseReader) -> UserNotificationQuery.UserNotificationQueries {
    override fun invoke(reader: ResponseReader):
            UserNotificationQuery.UserNotificationQueries {
        return UserNotificationQuery.UserNotificationQueries.map(reader = reader)
    }
}
