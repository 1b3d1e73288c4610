/*
 * Builds a MatchFragments.Side from the ResponseReader through its constructor; StatsReader makes
 * the identical call.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object LinkReader : Function1<ResponseReader, MatchFragments.Side> {
  override operator fun invoke(reader: ResponseReader): MatchFragments.Side =
      reader.let { MatchFragments.Side(it) }
}
