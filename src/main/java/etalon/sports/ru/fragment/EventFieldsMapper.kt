/*
 * Builds a MatchLineupMatchFragment.PlayerIn from a ResponseReader through PlayerIn.fromResponse,
 * and can be passed wherever a (ResponseReader) -> PlayerIn function is expected.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object EventFieldsMapper : (ResponseReader) -> MatchLineupMatchFragment.PlayerIn {
  override fun invoke(reader: ResponseReader): MatchLineupMatchFragment.PlayerIn =
      MatchLineupMatchFragment.PlayerIn.fromResponse(reader)
}
