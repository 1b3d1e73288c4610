/*
 * Single-argument function object that builds a UserNotificationQuery.Reaction from an Apollo
 * ResponseReader by calling Reaction.map with the reader and returning it.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

@Suppress("NAME_SHADOWING", "unused")
internal object NodeQReader :
    Lambda<UserNotificationQuery.Reaction>(1),
    (ResponseReader) -> UserNotificationQuery.Reaction {
    override fun invoke(reader: ResponseReader):
            UserNotificationQuery.Reaction {
        return UserNotificationQuery.Reaction.map(reader = reader)
    }
}
