/*
 * Constructs a MatchFragments.TourMatch from the ResponseReader positioned on its object, wrapped
 * as a Function1 so reading code can reuse one instance.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object GameReader : Function1<ResponseReader, MatchFragments.TourMatch> {
  override operator fun invoke(reader: ResponseReader): MatchFragments.TourMatch =
      reader.let { MatchFragments.TourMatch(it) }
}
