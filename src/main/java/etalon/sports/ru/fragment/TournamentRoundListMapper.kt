/*
 * Reads one list element as a nested object and lets TournamentRoundMapper build a
 * TeamStatFragment.LastFive from that object's reader.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object TournamentRoundListMapper: Function1<ResponseReader.ListItemReader, TeamStatFragment.LastFive> {
  override fun invoke(reader: ResponseReader.ListItemReader): TeamStatFragment.LastFive = reader.readObject(TournamentRoundMapper)
}
