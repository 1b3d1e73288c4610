/*
 * Writes each Total in the list through its own marshaller; a null list writes nothing, and a null
 * element passes null to writeObject.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

object SubstitutionListWriter: Function2<List<TeamStatFragment.Total?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(
    list: List<TeamStatFragment.Total?>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
