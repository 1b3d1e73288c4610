/*
 * Reads one list element as a MatchFragments.BettingOdd: readObject on the ListItemReader hands a
 * nested ResponseReader to FragmentReaderMapper17, which builds the value.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FragmentReaderMapper18 : Function1<ResponseReader.ListItemReader, MatchFragments.BettingOdd> {
    override fun invoke(reader: ResponseReader.ListItemReader): MatchFragments.BettingOdd =
        reader.readObject(
            FragmentReaderMapper17
        )
}
