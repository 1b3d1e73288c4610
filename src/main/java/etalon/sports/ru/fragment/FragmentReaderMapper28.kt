/*
 * Reads one list element as a MatchFragments.TourMatch: the ListItemReader reads the element as an
 * object, and FragmentReaderMapper27 builds the value.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FragmentReaderMapper28 : Function1<ResponseReader.ListItemReader, MatchFragments.TourMatch> {
    override fun invoke(reader: ResponseReader.ListItemReader): MatchFragments.TourMatch =
        reader.readObject(
            FragmentReaderMapper27
        )
}
