/*
 * Turns a ResponseReader into a MatchEventFragment by calling MatchEventFragment.invoke, packaged
 * as a function object.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object CoverFieldsMapper : (ResponseReader) -> MatchEventFragment {
  override fun invoke(reader: ResponseReader): MatchEventFragment = MatchEventFragment.invoke(reader)
}
