/*
 * Reads a MatchLineupMatchFragment.Value from a ResponseReader by calling Value.fromResponse and
 * does nothing more.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object VideoFieldsMapper : (ResponseReader) -> MatchLineupMatchFragment.Value {
  override fun invoke(reader: ResponseReader): MatchLineupMatchFragment.Value =
      MatchLineupMatchFragment.Value.fromResponse(reader)
}
