/*
 * Writes a nullable list of nullable MatchEventFragment.Event values into a ListItemWriter, one
 * object per element via that element's marshaller.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object TagListWriter : Function2<List<MatchEventFragment.Event?>?, ResponseWriter.ListItemWriter, Unit> {
  override operator fun invoke(value: List<MatchEventFragment.Event?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // Nothing is written for a null list; a null element still triggers writeObject, passing a
    // null marshaller.
    value?.forEach { value ->
      listItemWriter.writeObject(value?.marshaller())
    }
  }
}
