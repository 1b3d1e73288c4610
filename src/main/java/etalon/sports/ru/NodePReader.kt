package etalon.sports.ru

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

/**
 * Singleton reader; ReactionObject's companion invoke consumes the reader and builds the result.
 */
@Suppress("NAME_SHADOWING", "unused")
internal object NodePReader :
    Lambda<UserNotificationQuery.ReactionObject>(1),
    (ResponseReader) -> UserNotificationQuery.ReactionObject {
    override fun invoke(reader: ResponseReader):
            UserNotificationQuery.ReactionObject {
        return UserNotificationQuery.ReactionObject.invoke(reader = reader)
    }
}
