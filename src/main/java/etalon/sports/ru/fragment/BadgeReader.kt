package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function object handing the reader to MatchFragments.Season2.invoke; it holds no state.
 */
internal object BadgeReader : Function1<ResponseReader, MatchFragments.Season2> {
  override operator fun invoke(reader: ResponseReader): MatchFragments.Season2 =
      reader.let { MatchFragments.Season2.invoke(it) }
}
