/*
 * Maps a ResponseReader to a MatchLineupMatchFragment.Player1 by calling Player1.fromResponse, and
 * can be used as a function argument.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object MetaFieldsMapper : (ResponseReader) -> MatchLineupMatchFragment.Player1 {
  override fun invoke(reader: ResponseReader): MatchLineupMatchFragment.Player1 =
      MatchLineupMatchFragment.Player1.fromResponse(reader)
}
