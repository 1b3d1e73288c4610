/*
 * Creates a MatchFragments.TotalStat by handing the ResponseReader directly to the TotalStat
 * constructor.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FragmentReaderMapper26 : Function1<ResponseReader, MatchFragments.TotalStat> {
    override fun invoke(reader: ResponseReader): MatchFragments.TotalStat =
        MatchFragments.TotalStat(reader)
}
