/*
 * Wraps StatInjuryReturn.read as a Function1, so a ResponseReader can be passed to it as a reader
 * function.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object InjuryReturnEventReader : Function1<ResponseReader, MatchEventFragment.StatInjuryReturn> {
  override fun invoke(reader: ResponseReader): MatchEventFragment.StatInjuryReturn =
      MatchEventFragment.StatInjuryReturn.read(reader)
}
