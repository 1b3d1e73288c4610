/*
 * Builds a TeamStatFragment.Player from a response reader by passing it straight to Player.map.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object CardMapper: Function1<ResponseReader, TeamStatFragment.Player> {
  override fun invoke(reader: ResponseReader): TeamStatFragment.Player = TeamStatFragment.Player.map(reader)
}
