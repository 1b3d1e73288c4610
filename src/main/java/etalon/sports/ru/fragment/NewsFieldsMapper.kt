/*
 * Reads a MatchLineupMatchFragment.Away from the given ResponseReader by handing all the work to
 * Away.fromResponse.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object NewsFieldsMapper : (ResponseReader) -> MatchLineupMatchFragment.Away {
  override fun invoke(reader: ResponseReader): MatchLineupMatchFragment.Away =
      MatchLineupMatchFragment.Away.fromResponse(reader)
}
