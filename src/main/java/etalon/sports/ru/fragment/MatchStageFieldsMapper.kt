/*
 * Parses a MatchLineupMatchFragment.AsStatYellowRedCard from a ResponseReader, with all the
 * parsing done in AsStatYellowRedCard.fromResponse.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object MatchStageFieldsMapper : (ResponseReader) -> MatchLineupMatchFragment.AsStatYellowRedCard {
  override fun invoke(reader: ResponseReader): MatchLineupMatchFragment.AsStatYellowRedCard =
      MatchLineupMatchFragment.AsStatYellowRedCard.fromResponse(reader)
}
