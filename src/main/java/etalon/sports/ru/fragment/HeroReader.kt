/*
 * Maps the current ResponseReader to a MatchEventFragment.PlayerRef through PlayerRef.map, as a
 * reusable Function1 singleton.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object HeroReader : Function1<ResponseReader, MatchEventFragment.PlayerRef> {
  override operator fun invoke(reader: ResponseReader): MatchEventFragment.PlayerRef =
      reader.let { MatchEventFragment.PlayerRef.map(it) }
}
