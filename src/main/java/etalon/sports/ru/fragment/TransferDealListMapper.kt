/*
 * Reads one list element as a nested object and lets TransferDealMapper build a
 * TeamStatFragment.Roster from that object's reader.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object TransferDealListMapper: Function1<ResponseReader.ListItemReader, TeamStatFragment.Roster> {
  override fun invoke(reader: ResponseReader.ListItemReader): TeamStatFragment.Roster = reader.readObject(TransferDealMapper)
}
