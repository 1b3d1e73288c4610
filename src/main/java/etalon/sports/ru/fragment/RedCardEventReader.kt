/*
 * Wraps the AsStatRedCard constructor as a Function1, so a ResponseReader can be passed to it.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object RedCardEventReader : Function1<ResponseReader, MatchEventFragment.AsStatRedCard> {
  override fun invoke(reader: ResponseReader): MatchEventFragment.AsStatRedCard =
      MatchEventFragment.AsStatRedCard(reader)
}
