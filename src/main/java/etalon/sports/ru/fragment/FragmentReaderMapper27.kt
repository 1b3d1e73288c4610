/*
 * Builds a MatchFragments.TourMatch from a ResponseReader; FragmentReaderMapper28 reuses it when
 * reading TourMatch list items.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FragmentReaderMapper27 : Function1<ResponseReader, MatchFragments.TourMatch> {
    override fun invoke(reader: ResponseReader): MatchFragments.TourMatch =
        MatchFragments.TourMatch(reader)
}
