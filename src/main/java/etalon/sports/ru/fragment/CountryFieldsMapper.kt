/*
 * A function-typed singleton that returns StatPlayerFragment.unmarshal(reader) for the given
 * ResponseReader and does nothing else.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object CountryFieldsMapper : (ResponseReader) -> StatPlayerFragment {
  override fun invoke(reader: ResponseReader): StatPlayerFragment = StatPlayerFragment.unmarshal(reader)
}
