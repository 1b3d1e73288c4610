/*
 * Adapts ReactMutation's response parsing to Apollo's ResponseFieldMapper by delegating each map
 * call to ReactMutationData.fromResponse.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.ReactMutation.ReactMutationData

class ReactMutationDataMapper : ResponseFieldMapper<ReactMutationData> {
  override fun map(responseReader: ResponseReader): ReactMutationData = ReactMutationData.fromResponse(responseReader)
}
