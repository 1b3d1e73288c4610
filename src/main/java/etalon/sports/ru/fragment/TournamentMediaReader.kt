/*
 * Turns the ResponseReader into a StatPlayerFragment via StatPlayerFragment.unmarshal, wrapped as
 * a singleton Function1 for passing into object-reading calls.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object TournamentMediaReader : Function1<ResponseReader, StatPlayerFragment> {
  override operator fun invoke(reader: ResponseReader): StatPlayerFragment = reader.let { StatPlayerFragment.unmarshal(it) }
}
