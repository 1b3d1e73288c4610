/*
 * Produces a MatchEventFragment.Assist from the ResponseReader via Assist.map, packaged as a
 * singleton Function1 that object-reading calls can take directly.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object PlayerReader : Function1<ResponseReader, MatchEventFragment.Assist> {
  override operator fun invoke(reader: ResponseReader): MatchEventFragment.Assist =
      reader.let { MatchEventFragment.Assist.map(it) }
}
