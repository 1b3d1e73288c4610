/*
 * Reads the AsStatRedCard variant of MatchLineupMatchFragment from a ResponseReader by calling
 * AsStatRedCard.fromResponse.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object MatchFieldsMapper : (ResponseReader) -> MatchLineupMatchFragment.AsStatRedCard {
  override fun invoke(reader: ResponseReader): MatchLineupMatchFragment.AsStatRedCard =
      MatchLineupMatchFragment.AsStatRedCard.fromResponse(reader)
}
