/*
 * Turns the ResponseReader into a StatPlayerFragment with StatPlayerFragment.unmarshal, the same
 * mapping used by the other StatPlayerFragment readers in this package.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object ProfileMediaReader : Function1<ResponseReader, StatPlayerFragment> {
  override operator fun invoke(reader: ResponseReader): StatPlayerFragment = reader.let { StatPlayerFragment.unmarshal(it) }
}
