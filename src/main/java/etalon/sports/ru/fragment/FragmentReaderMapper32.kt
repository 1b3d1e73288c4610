/*
 * Reads a StatPlayerFragment by calling StatPlayerFragment.unmarshal with the reader, just as
 * FragmentReaderMapper02 does.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FragmentReaderMapper32 : Function1<ResponseReader, StatPlayerFragment> {
    override fun invoke(reader: ResponseReader): StatPlayerFragment = StatPlayerFragment.unmarshal(reader)
}
