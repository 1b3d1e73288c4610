/*
 * Stateless function that reads a StatPlayerFragment from a ResponseReader by delegating the
 * parsing to StatPlayerFragment.unmarshal.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FragmentReaderMapper02 : Function1<ResponseReader, StatPlayerFragment> {
    override fun invoke(reader: ResponseReader): StatPlayerFragment = StatPlayerFragment.unmarshal(reader)
}
