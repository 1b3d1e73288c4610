/*
 * Wraps StatPeriodStart.read as a Function1, so a ResponseReader can be passed to it.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object StatPeriodStartReader : Function1<ResponseReader, MatchEventFragment.StatPeriodStart> {
  override fun invoke(reader: ResponseReader): MatchEventFragment.StatPeriodStart =
      MatchEventFragment.StatPeriodStart.read(reader)
}
