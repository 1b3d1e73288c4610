/*
 * A function object that reads a MatchLineupMatchFragment.PlayerOut from a ResponseReader by
 * calling PlayerOut.fromResponse.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ScoreFieldsMapper : (ResponseReader) -> MatchLineupMatchFragment.PlayerOut {
  override fun invoke(reader: ResponseReader): MatchLineupMatchFragment.PlayerOut =
      MatchLineupMatchFragment.PlayerOut.fromResponse(reader)
}
