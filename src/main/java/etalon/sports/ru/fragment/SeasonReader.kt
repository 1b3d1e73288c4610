/*
 * Produces a MatchEventFragment.OnTargetPlayer by calling OnTargetPlayer.fromReader on the reader,
 * so that factory can be passed as a Function1 value wherever a mapper is needed.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object SeasonReader : Function1<ResponseReader, MatchEventFragment.OnTargetPlayer> {
  override operator fun invoke(reader: ResponseReader): MatchEventFragment.OnTargetPlayer =
      reader.let { MatchEventFragment.OnTargetPlayer.fromReader(it) }
}
