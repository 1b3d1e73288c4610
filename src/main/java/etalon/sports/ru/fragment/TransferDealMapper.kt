/*
 * Builds a TeamStatFragment.Roster via Roster.map; TransferDealListMapper applies it to each
 * nested list object.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object TransferDealMapper: Function1<ResponseReader, TeamStatFragment.Roster> {
  override fun invoke(reader: ResponseReader): TeamStatFragment.Roster = TeamStatFragment.Roster.map(reader)
}
