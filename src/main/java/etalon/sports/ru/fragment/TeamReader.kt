/*
 * Maps the ResponseReader to a MatchEventFragment.Player1 through Player1.map, packaged as a
 * stateless Function1 object that reading calls can reuse.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object TeamReader : Function1<ResponseReader, MatchEventFragment.Player1> {
  override operator fun invoke(reader: ResponseReader): MatchEventFragment.Player1 =
      reader.let { MatchEventFragment.Player1.map(it) }
}
