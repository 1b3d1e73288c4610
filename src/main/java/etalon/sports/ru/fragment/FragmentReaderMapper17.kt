/*
 * Builds a MatchFragments.BettingOdd from a ResponseReader; FragmentReaderMapper18 uses it to read
 * BettingOdd list items.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FragmentReaderMapper17 : Function1<ResponseReader, MatchFragments.BettingOdd> {
    override fun invoke(reader: ResponseReader): MatchFragments.BettingOdd =
        MatchFragments.BettingOdd(reader)
}
