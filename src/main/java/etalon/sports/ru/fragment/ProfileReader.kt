/*
 * Wraps MatchEventFragment.PlayerRef2.map in a Function1 singleton, giving reading code a single
 * reusable mapper from ResponseReader to PlayerRef2 objects.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object ProfileReader : Function1<ResponseReader, MatchEventFragment.PlayerRef2> {
  override operator fun invoke(reader: ResponseReader): MatchEventFragment.PlayerRef2 =
      reader.let { MatchEventFragment.PlayerRef2.map(it) }
}
