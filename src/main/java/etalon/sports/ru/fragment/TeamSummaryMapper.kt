/*
 * Builds a TeamStatFragment.Value from a response reader by passing it straight to Value.map.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object TeamSummaryMapper: Function1<ResponseReader, TeamStatFragment.Value> {
  override fun invoke(reader: ResponseReader): TeamStatFragment.Value = TeamStatFragment.Value.map(reader)
}
