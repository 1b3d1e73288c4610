/*
 * Writes each CurrentTournament in the list as an object through its marshaller; a null list
 * writes nothing, and a null element passes null to writeObject.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

object LeagueTableListWriter: Function2<List<TeamStatFragment.CurrentTournament?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(
    list: List<TeamStatFragment.CurrentTournament?>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
