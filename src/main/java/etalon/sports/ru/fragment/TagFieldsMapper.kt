/*
 * Parses one MatchLineupMatchFragment.Event from a ResponseReader through Event.fromResponse, and
 * TagListMapper reuses it to read list elements.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object TagFieldsMapper : (ResponseReader) -> MatchLineupMatchFragment.Event {
  override fun invoke(reader: ResponseReader): MatchLineupMatchFragment.Event =
      MatchLineupMatchFragment.Event.fromResponse(reader)
}
