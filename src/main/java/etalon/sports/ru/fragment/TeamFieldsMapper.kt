/*
 * Passes a ResponseReader to Assist.fromResponse and returns a MatchLineupMatchFragment.Assist, as
 * a function-typed singleton.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object TeamFieldsMapper : (ResponseReader) -> MatchLineupMatchFragment.Assist {
  override fun invoke(reader: ResponseReader): MatchLineupMatchFragment.Assist =
      MatchLineupMatchFragment.Assist.fromResponse(reader)
}
