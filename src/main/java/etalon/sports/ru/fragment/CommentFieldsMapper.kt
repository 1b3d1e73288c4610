/*
 * Reads a MatchLineupMatchFragment.Home from a ResponseReader by calling Home.fromResponse, and is
 * exposed as a function value.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object CommentFieldsMapper : (ResponseReader) -> MatchLineupMatchFragment.Home {
  override fun invoke(reader: ResponseReader): MatchLineupMatchFragment.Home =
      MatchLineupMatchFragment.Home.fromResponse(reader)
}
