/*
 * Reads a MatchLineupMatchFragment.Player from a ResponseReader through Player.fromResponse,
 * packaged as a reusable singleton function.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object StatFieldsMapper : (ResponseReader) -> MatchLineupMatchFragment.Player {
  override fun invoke(reader: ResponseReader): MatchLineupMatchFragment.Player =
      MatchLineupMatchFragment.Player.fromResponse(reader)
}
