/*
 * A singleton reader function that produces a MatchLineupMatchFragment.AsStatYellowCard by passing
 * the ResponseReader to AsStatYellowCard.fromResponse.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object MatchOddsFieldsMapper : (ResponseReader) -> MatchLineupMatchFragment.AsStatYellowCard {
  override fun invoke(reader: ResponseReader): MatchLineupMatchFragment.AsStatYellowCard =
      MatchLineupMatchFragment.AsStatYellowCard.fromResponse(reader)
}
