/*
 * Creates a MatchFragments.TotalStat.Stat from a ResponseReader by calling the Stat constructor
 * with that reader.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FragmentReaderMapper11 : Function1<ResponseReader, MatchFragments.TotalStat.Stat> {
    override fun invoke(reader: ResponseReader): MatchFragments.TotalStat.Stat =
        MatchFragments.TotalStat.Stat(reader)
}
