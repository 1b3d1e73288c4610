/*
 * Root response mapper for UserNotificationQuery. Apollo calls map with the response reader and
 * gets back the Data object that UserNotificationQuery.Data.map builds.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "unused")
class UserNotificationResponseMapper : ResponseFieldMapper<UserNotificationQuery.Data> {
    override fun map(responseReader: ResponseReader):
            UserNotificationQuery.Data = UserNotificationQuery.Data.map(reader = responseReader)
}
