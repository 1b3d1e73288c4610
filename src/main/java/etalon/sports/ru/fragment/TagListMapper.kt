package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one list element as an Event object through TagFieldsMapper.
 */
object TagListMapper : (ResponseReader.ListReader) -> MatchLineupMatchFragment.Event {
  override fun invoke(reader: ResponseReader.ListReader): MatchLineupMatchFragment.Event = reader.readObject(TagFieldsMapper)
}
