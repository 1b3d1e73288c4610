/*
 * Reads one list element as a MatchFragments.Referee: the ListItemReader reads the element as an
 * object and hands that object's reader to FragmentReaderMapper23.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FragmentReaderMapper24 : Function1<ResponseReader.ListItemReader, MatchFragments.Referee> {
    override fun invoke(reader: ResponseReader.ListItemReader): MatchFragments.Referee =
        reader.readObject(
            FragmentReaderMapper23
        )
}
