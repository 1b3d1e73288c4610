/*
 * Wraps AsStatScoreChange.map as a Function1, so a ResponseReader can be passed to it as a reader
 * function.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsStatScoreChangeReader : Function1<ResponseReader, MatchEventFragment.AsStatScoreChange> {
  override fun invoke(reader: ResponseReader): MatchEventFragment.AsStatScoreChange =
      MatchEventFragment.AsStatScoreChange.map(reader)
}
