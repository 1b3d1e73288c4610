/*
 * Parses a StatTeamMatchSummaryFragment from the given ResponseReader through
 * StatTeamMatchSummaryFragment.parse and adds nothing around the call.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FragmentReaderMapper12 :
    Function1<ResponseReader, StatTeamMatchSummaryFragment> {
    override fun invoke(reader: ResponseReader): StatTeamMatchSummaryFragment =
        StatTeamMatchSummaryFragment.parse(reader)
}
