/*
 * Turns a ResponseReader into a MatchEventFragment.GoalScorer by delegating to GoalScorer.map,
 * packaged as a stateless Function1 object for passing into read calls.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object CoachReader : Function1<ResponseReader, MatchEventFragment.GoalScorer> {
  override operator fun invoke(reader: ResponseReader): MatchEventFragment.GoalScorer =
      reader.let { MatchEventFragment.GoalScorer.map(it) }
}
