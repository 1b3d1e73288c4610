/*
 * Writes a nullable list of MatchLineupMatchFragment.Event through a
 * ResponseWriter.ListItemWriter, with one writeObject call per element, using that element's
 * marshaller.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

object ItemListWriter : (List<MatchLineupMatchFragment.Event?>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<MatchLineupMatchFragment.Event?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes nothing, and a null element still makes a writeObject call with a null
    // argument.
    list?.forEach {
          listItemWriter.writeObject(it?.marshaller())
        }
  }
}
