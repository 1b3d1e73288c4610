/*
 * Single-argument function object that builds a UserNotificationQuery.AsComment1 from an Apollo
 * ResponseReader by calling AsComment1.map with that reader.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

@Suppress("NAME_SHADOWING", "unused")
internal object NodeFReader :
    Lambda<UserNotificationQuery.AsComment1>(1),
    (ResponseReader) -> UserNotificationQuery.AsComment1 {
    override fun invoke(reader: ResponseReader):
            UserNotificationQuery.AsComment1 {
        return UserNotificationQuery.AsComment1.map(reader = reader)
    }
}
