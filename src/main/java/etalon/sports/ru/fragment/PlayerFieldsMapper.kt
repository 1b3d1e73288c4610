/*
 * Builds a MatchLineupMatchFragment.GoalScorer from a ResponseReader, with the parsing itself done
 * by GoalScorer.fromResponse.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object PlayerFieldsMapper : (ResponseReader) -> MatchLineupMatchFragment.GoalScorer {
  override fun invoke(reader: ResponseReader): MatchLineupMatchFragment.GoalScorer =
      MatchLineupMatchFragment.GoalScorer.fromResponse(reader)
}
