/*
 * Wraps StatTeamMatchSummaryFragment.parse as a Function1; it behaves the same as
 * SecondStatTeamMatchSummaryReader.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FirstStatTeamMatchSummaryReader : Function1<ResponseReader, StatTeamMatchSummaryFragment> {
  override fun invoke(reader: ResponseReader): StatTeamMatchSummaryFragment =
      StatTeamMatchSummaryFragment.parse(reader)
}
