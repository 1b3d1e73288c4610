/*
 * Parses a StatPlayerFragment via StatPlayerFragment.unmarshal, exposed as a singleton Function1
 * that can be handed to object-reading calls.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object GameMediaReader : Function1<ResponseReader, StatPlayerFragment> {
  override operator fun invoke(reader: ResponseReader): StatPlayerFragment = reader.let { StatPlayerFragment.unmarshal(it) }
}
