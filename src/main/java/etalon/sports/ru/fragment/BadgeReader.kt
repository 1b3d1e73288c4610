/*
 * Builds a MatchFragments.Match.Season1 from the current ResponseReader by calling its constructor
 * directly, exposed as a reusable Function1 singleton.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object BadgeReader : Function1<ResponseReader, MatchFragments.Match.Season1> {
  override operator fun invoke(reader: ResponseReader): MatchFragments.Match.Season1 =
      reader.let { MatchFragments.Match.Season1(it) }
}
