/*
 * Another stateless wrapper that reads a StatPlayerFragment by calling
 * StatPlayerFragment.unmarshal on the reader.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FragmentReaderMapper07 : Function1<ResponseReader, StatPlayerFragment> {
    override fun invoke(reader: ResponseReader): StatPlayerFragment = StatPlayerFragment.unmarshal(reader)
}
