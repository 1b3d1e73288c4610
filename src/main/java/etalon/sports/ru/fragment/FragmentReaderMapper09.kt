/*
 * Reads a StatTeamMatchSummaryFragment by forwarding the ResponseReader to
 * StatTeamMatchSummaryFragment.parse and returning its result unchanged.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FragmentReaderMapper09 :
    Function1<ResponseReader, StatTeamMatchSummaryFragment> {
    override fun invoke(reader: ResponseReader): StatTeamMatchSummaryFragment =
        StatTeamMatchSummaryFragment.parse(reader)
}
