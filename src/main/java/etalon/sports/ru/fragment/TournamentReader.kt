/*
 * Produces a MatchEventFragment.OffTargetPlayer by calling OffTargetPlayer.fromReader with the
 * reader, so that factory can be handed around as a single reusable Function1 value.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object TournamentReader : Function1<ResponseReader, MatchEventFragment.OffTargetPlayer> {
  override operator fun invoke(reader: ResponseReader): MatchEventFragment.OffTargetPlayer =
      reader.let { MatchEventFragment.OffTargetPlayer.fromReader(it) }
}
