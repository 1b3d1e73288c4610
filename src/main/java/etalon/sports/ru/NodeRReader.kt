/*
 * Singleton function of arity one that reads a UserNotificationQuery.Recipient from an Apollo
 * ResponseReader through Recipient.map and returns the built value unchanged.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

@Suppress("NAME_SHADOWING", "unused")
internal object NodeRReader :
    Lambda<UserNotificationQuery.Recipient>(1),
    (ResponseReader) -> UserNotificationQuery.Recipient {
    override fun invoke(reader: ResponseReader):
            UserNotificationQuery.Recipient {
        return UserNotificationQuery.Recipient.map(reader = reader)
    }
}
