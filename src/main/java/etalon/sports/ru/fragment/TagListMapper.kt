/*
 * Reads one Event list element by calling readObject on the ListItemReader and letting
 * TagFieldsMapper parse the object that readObject supplies.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object TagListMapper : (ResponseReader.ListItemReader) -> MatchLineupMatchFragment.Event {
  override fun invoke(reader: ResponseReader.ListItemReader): MatchLineupMatchFragment.Event = reader.readObject(TagFieldsMapper)
}
