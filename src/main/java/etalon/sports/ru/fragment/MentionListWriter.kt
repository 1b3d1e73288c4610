/*
 * Writes a nullable list of non-null MatchFragments.BettingOdd elements into a ListItemWriter,
 * each as an object produced by its own marshaller.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object MentionListWriter : Function2<List<MatchFragments.BettingOdd>?, ResponseWriter.ListItemWriter,
    Unit> {
  override operator fun invoke(value: List<MatchFragments.BettingOdd>?, listItemWriter: ResponseWriter.ListItemWriter)
      {
    // A null list writes no items; elements are typed non-null, so marshaller() is called on each
    // without a null check.
    value?.forEach { value ->
      listItemWriter.writeObject(value.marshaller())
    }
  }
}
