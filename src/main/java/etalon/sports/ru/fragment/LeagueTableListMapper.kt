/*
 * Reads one list element as a nested object and lets LeagueTableMapper turn that object's reader
 * into a TeamStatFragment.CurrentTournament.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object LeagueTableListMapper: Function1<ResponseReader.ListItemReader, TeamStatFragment.CurrentTournament> {
  override fun invoke(reader: ResponseReader.ListItemReader): TeamStatFragment.CurrentTournament =
      reader.readObject(LeagueTableMapper)
}
