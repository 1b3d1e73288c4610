/*
 * Single-argument function object that maps an Apollo ResponseReader to a
 * UserNotificationQuery.AsBlogPost by calling AsBlogPost.map with the reader and returning its
 * value.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

@Suppress("NAME_SHADOWING", "unused")
internal object NodeBReader :
    Lambda<UserNotificationQuery.AsBlogPost>(1),
    (ResponseReader) -> UserNotificationQuery.AsBlogPost {
    override fun invoke(reader: ResponseReader):
            UserNotificationQuery.AsBlogPost {
        return UserNotificationQuery.AsBlogPost.map(reader = reader)
    }
}
