/*
 * Builds a TeamStatFragment.CurrentTournament by delegating to CurrentTournament.map;
 * LeagueTableListMapper applies it to each nested list object.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object LeagueTableMapper: Function1<ResponseReader, TeamStatFragment.CurrentTournament> {
  override fun invoke(reader: ResponseReader): TeamStatFragment.CurrentTournament =
      TeamStatFragment.CurrentTournament.map(reader)
}
