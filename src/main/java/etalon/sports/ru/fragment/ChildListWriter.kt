/*
 * Writes a nullable list of MatchFragments.Referee items through Apollo's ListItemWriter, one
 * object per element, using each element's own marshaller.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object ChildListWriter : Function2<List<MatchFragments.Referee?>?, ResponseWriter.ListItemWriter, Unit>
    {
  override operator fun invoke(value: List<MatchFragments.Referee?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing, but a null element is not skipped: writeObject receives a null
    // marshaller for it.
    value?.forEach { value ->
      listItemWriter.writeObject(value?.marshaller())
    }
  }
}
