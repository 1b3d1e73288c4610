/*
 * Wraps MatchEventFragment.PlayerRef1.map as a Function1 object, so it can be passed wherever
 * ResponseReader-to-object mapping is expected.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AuthorReader : Function1<ResponseReader, MatchEventFragment.PlayerRef1> {
  override operator fun invoke(reader: ResponseReader): MatchEventFragment.PlayerRef1 =
      reader.let { MatchEventFragment.PlayerRef1.map(it) }
}
