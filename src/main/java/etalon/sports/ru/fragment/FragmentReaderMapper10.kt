/*
 * Stateless function object that delegates to StatTeamMatchSummaryFragment.parse, with the same
 * body as FragmentReaderMapper09 and FragmentReaderMapper12.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FragmentReaderMapper10 :
    Function1<ResponseReader, StatTeamMatchSummaryFragment> {
    override fun invoke(reader: ResponseReader): StatTeamMatchSummaryFragment =
        StatTeamMatchSummaryFragment.parse(reader)
}
