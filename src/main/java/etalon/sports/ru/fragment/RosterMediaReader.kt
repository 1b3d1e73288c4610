/*
 * Hands the ResponseReader to StatPlayerFragment.unmarshal and returns the result, as a singleton
 * Function1 usable in read calls.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object RosterMediaReader : Function1<ResponseReader, StatPlayerFragment> {
  override operator fun invoke(reader: ResponseReader): StatPlayerFragment = reader.let { StatPlayerFragment.unmarshal(it) }
}
