/*
 * Wraps the AsStatYellowRedCard constructor as a Function1, so a ResponseReader can be passed to
 * it as a reader function.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object YellowRedCardEventReader : Function1<ResponseReader, MatchEventFragment.AsStatYellowRedCard> {
  override fun invoke(reader: ResponseReader): MatchEventFragment.AsStatYellowRedCard =
      MatchEventFragment.AsStatYellowRedCard(reader)
}
