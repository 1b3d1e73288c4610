/*
 * Builds a TeamStatFragment.LastFive via LastFive.map; TournamentRoundListMapper applies it to
 * each nested list object.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object TournamentRoundMapper: Function1<ResponseReader, TeamStatFragment.LastFive> {
  override fun invoke(reader: ResponseReader): TeamStatFragment.LastFive = TeamStatFragment.LastFive.map(reader)
}
