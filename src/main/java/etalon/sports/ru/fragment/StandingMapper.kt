/*
 * Builds a TeamStatFragment.CurrentSeason from a response reader by passing it straight to
 * CurrentSeason.map, with no extra logic.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object StandingMapper: Function1<ResponseReader, TeamStatFragment.CurrentSeason> {
  override fun invoke(reader: ResponseReader): TeamStatFragment.CurrentSeason = TeamStatFragment.CurrentSeason.map(reader)
}
