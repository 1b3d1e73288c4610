/*
 * Writes each Roster in the list through its own marshaller; a null list writes nothing, and a
 * null element passes null to writeObject.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

object TransferDealListWriter: Function2<List<TeamStatFragment.Roster?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(
    list: List<TeamStatFragment.Roster?>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
