package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Returns MatchFragments.StatPlayerData, built by its invoke from the given reader; it is
 * stateless.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object TeamReader : Function1<ResponseReader, MatchFragments.StatPlayerData> {
  override operator fun invoke(reader: ResponseReader): MatchFragments.StatPlayerData =
      reader.let { MatchFragments.StatPlayerData.invoke(it) }
}
