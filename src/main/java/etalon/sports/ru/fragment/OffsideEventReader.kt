/*
 * Wraps StatOffside.read as a Function1, so a ResponseReader can be passed to it.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object OffsideEventReader : Function1<ResponseReader, MatchEventFragment.StatOffside> {
  override fun invoke(reader: ResponseReader): MatchEventFragment.StatOffside =
      MatchEventFragment.StatOffside.read(reader)
}
