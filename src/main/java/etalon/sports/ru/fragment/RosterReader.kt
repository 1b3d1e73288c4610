package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Returns MatchFragments.PlayerInFragment through its invoke; the object keeps no state.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object RosterReader :
    Function1<ResponseReader,MatchFragments.PlayerInFragment> {
  override operator fun invoke(reader: ResponseReader): MatchFragments.PlayerInFragment = reader.let {
      MatchFragments.PlayerInFragment.invoke(it) }
}
