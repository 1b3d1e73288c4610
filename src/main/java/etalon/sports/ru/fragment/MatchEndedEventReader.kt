/*
 * Wraps StatMatchEnded.read as a Function1, so a ResponseReader can be passed to it.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchEndedEventReader : Function1<ResponseReader, MatchEventFragment.StatMatchEnded> {
  override fun invoke(reader: ResponseReader): MatchEventFragment.StatMatchEnded =
      MatchEventFragment.StatMatchEnded.read(reader)
}
