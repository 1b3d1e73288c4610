/*
 * Converts the current ResponseReader to a StatPlayerFragment through
 * StatPlayerFragment.unmarshal, packaged as a stateless, reusable Function1 singleton for reading
 * code.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object SeasonBannerReader : Function1<ResponseReader, StatPlayerFragment> {
  override operator fun invoke(reader: ResponseReader): StatPlayerFragment = reader.let { StatPlayerFragment.unmarshal(it) }
}
