/*
 * Builds a TeamStatFragment.TeamStanding from a response reader by passing it straight to
 * TeamStanding.map.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object VenueMapper: Function1<ResponseReader, TeamStatFragment.TeamStanding> {
  override fun invoke(reader: ResponseReader): TeamStatFragment.TeamStanding = TeamStatFragment.TeamStanding.map(reader)
}
