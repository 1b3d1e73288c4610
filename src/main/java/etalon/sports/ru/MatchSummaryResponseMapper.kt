/*
 * Adapts Apollo's ResponseFieldMapper to this query, delegating the whole read of the root data
 * object to MatchSummaryQuery.Data.DataReader.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchSummaryResponseMapper : ResponseFieldMapper<MatchSummaryQuery.Data> {
  override fun map(responseReader: ResponseReader): MatchSummaryQuery.Data = MatchSummaryQuery.Data.DataReader.read(responseReader)
}
