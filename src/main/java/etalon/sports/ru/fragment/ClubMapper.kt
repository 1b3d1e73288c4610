/*
 * Builds a TeamStatFragment.Away by handing the response reader straight to Away.map.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ClubMapper: Function1<ResponseReader, TeamStatFragment.Away> {
  override fun invoke(reader: ResponseReader): TeamStatFragment.Away = TeamStatFragment.Away.map(reader)
}
