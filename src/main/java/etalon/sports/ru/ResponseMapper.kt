/*
 * Adapts Apollo's mapper interface to Data.map so the response parser can build the mutation's
 * Data from a reader.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ResponseMapper : ResponseFieldMapper<NotificationSettingsMutation.Data> {
  override fun map(responseReader: ResponseReader): NotificationSettingsMutation.Data =
     NotificationSettingsMutation.Data.map(responseReader)
}
