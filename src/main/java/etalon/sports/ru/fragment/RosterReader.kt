/*
 * Builds a MatchEventFragment.PlayerIn by calling its constructor with the ResponseReader, wrapped
 * as a Function1 so one instance serves every read.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object RosterReader :
    Function1<ResponseReader,MatchEventFragment.PlayerIn> {
  override operator fun invoke(reader: ResponseReader): MatchEventFragment.PlayerIn = reader.let {
      MatchEventFragment.PlayerIn(it) }
}
