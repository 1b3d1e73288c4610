/*
 * Delegates to StatPlayerFragment.unmarshal, so the result matches every other StatPlayerFragment
 * reader here that makes the same call.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object GameMediaBannerReader : Function1<ResponseReader, StatPlayerFragment> {
  override operator fun invoke(reader: ResponseReader): StatPlayerFragment = reader.let { StatPlayerFragment.unmarshal(it) }
}
