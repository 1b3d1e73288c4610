/*
 * Builds a TeamStatFragment.Home by handing the response reader straight to Home.map.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object CoachMapper: Function1<ResponseReader, TeamStatFragment.Home> {
  override fun invoke(reader: ResponseReader): TeamStatFragment.Home = TeamStatFragment.Home.map(reader)
}
