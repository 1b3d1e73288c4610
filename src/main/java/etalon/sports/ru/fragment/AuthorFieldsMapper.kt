/*
 * Wraps StatPlayerFragment.unmarshal as a reusable function object that takes an Apollo
 * ResponseReader.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object AuthorFieldsMapper : (ResponseReader) -> StatPlayerFragment {
  override fun invoke(reader: ResponseReader): StatPlayerFragment = StatPlayerFragment.unmarshal(reader)
}
