/*
 * Writes a nullable list of nullable MatchFragments.TourMatch values into Apollo's ListItemWriter,
 * emitting one object per element through that element's marshaller.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object ReferenceListWriter : Function2<List<MatchFragments.TourMatch?>?, ResponseWriter.ListItemWriter,
    Unit> {
  override operator fun invoke(value: List<MatchFragments.TourMatch?>?, listItemWriter:
      ResponseWriter.ListItemWriter) {
    // Null list means no items are written; a null element is still written, as writeObject called
    // with a null marshaller.
    value?.forEach { value ->
      listItemWriter.writeObject(value?.marshaller())
    }
  }
}
