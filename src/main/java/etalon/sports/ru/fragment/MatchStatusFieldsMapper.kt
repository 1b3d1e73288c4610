/*
 * Passes a ResponseReader to AsStatSubstitution.fromResponse and exposes that parse step as a
 * (ResponseReader) -> AsStatSubstitution function value.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object MatchStatusFieldsMapper : (ResponseReader) -> MatchLineupMatchFragment.AsStatSubstitution {
  override fun invoke(reader: ResponseReader): MatchLineupMatchFragment.AsStatSubstitution =
      MatchLineupMatchFragment.AsStatSubstitution.fromResponse(reader)
}
