/*
 * Wraps the AsStatYellowCard constructor as a Function1, so a ResponseReader can be passed to it.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsStatYellowCardReader : Function1<ResponseReader, MatchEventFragment.AsStatYellowCard> {
  override fun invoke(reader: ResponseReader): MatchEventFragment.AsStatYellowCard =
      MatchEventFragment.AsStatYellowCard(reader)
}
