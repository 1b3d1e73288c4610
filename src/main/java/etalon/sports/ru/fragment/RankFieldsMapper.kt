/*
 * Passes a ResponseReader to Player2.fromResponse and returns the resulting
 * MatchLineupMatchFragment.Player2 unchanged.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object RankFieldsMapper : (ResponseReader) -> MatchLineupMatchFragment.Player2 {
  override fun invoke(reader: ResponseReader): MatchLineupMatchFragment.Player2 =
      MatchLineupMatchFragment.Player2.fromResponse(reader)
}
