/*
 * Serializes a nullable list of nullable MatchFragments.Match values, writing each through
 * ListItemWriter.writeObject with the element's marshaller.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object NodeListWriter : Function2<List<MatchFragments.Match?>?, ResponseWriter.ListItemWriter,
    Unit> {
  override operator fun invoke(value: List<MatchFragments.Match?>?, listItemWriter: ResponseWriter.ListItemWriter)
      {
    // When the list itself is null nothing is written; a null element still produces a writeObject
    // call with a null marshaller.
    value?.forEach { value ->
      listItemWriter.writeObject(value?.marshaller())
    }
  }
}
