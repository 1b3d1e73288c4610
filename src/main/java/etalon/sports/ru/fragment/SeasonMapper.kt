/*
 * Builds a TeamStatFragment.Match from a response reader by passing it straight to Match.map.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object SeasonMapper: Function1<ResponseReader, TeamStatFragment.Match> {
  override fun invoke(reader: ResponseReader): TeamStatFragment.Match = TeamStatFragment.Match.map(reader)
}
