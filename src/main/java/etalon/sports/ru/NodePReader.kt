/*
 * Singleton function of arity one that maps an Apollo ResponseReader to a
 * UserNotificationQuery.Object_ by handing the reader to Object_.map and returning its result.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

@Suppress("NAME_SHADOWING", "unused")
internal object NodePReader :
    Lambda<UserNotificationQuery.Object_>(1),
    (ResponseReader) -> UserNotificationQuery.Object_ {
    override fun invoke(reader: ResponseReader):
            UserNotificationQuery.Object_ {
        return UserNotificationQuery.Object_.map(reader = reader)
    }
}
