/*
 * Wraps the AsStatPenaltyShootout constructor as a Function1, so a ResponseReader can be passed to
 * it as a reader function.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsStatPenaltyShootoutReader : Function1<ResponseReader, MatchEventFragment.AsStatPenaltyShootout> {
  override fun invoke(reader: ResponseReader): MatchEventFragment.AsStatPenaltyShootout =
      MatchEventFragment.AsStatPenaltyShootout(reader)
}
