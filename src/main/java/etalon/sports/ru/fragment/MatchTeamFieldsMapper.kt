/*
 * Produces a MatchLineupMatchFragment.AsStatScoreChange from a ResponseReader by calling
 * AsStatScoreChange.fromResponse, wrapped as a function object that can be passed around.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object MatchTeamFieldsMapper : (ResponseReader) -> MatchLineupMatchFragment.AsStatScoreChange {
  override fun invoke(reader: ResponseReader): MatchLineupMatchFragment.AsStatScoreChange =
      MatchLineupMatchFragment.AsStatScoreChange.fromResponse(reader)
}
