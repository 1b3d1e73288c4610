/*
 * Reads a single list element as a MatchEventFragment.Event by asking the ListItemReader to read
 * an object, with FragmentReaderMapper19 building the value.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FragmentReaderMapper20 : Function1<ResponseReader.ListItemReader, MatchEventFragment.Event> {
    override fun invoke(reader: ResponseReader.ListItemReader): MatchEventFragment.Event = reader.readObject(
        FragmentReaderMapper19
    )
}
