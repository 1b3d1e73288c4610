/*
 * Stateless reader function that returns StatPlayerFragment.unmarshal(reader), the same delegation
 * used by the other StatPlayerFragment mappers.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FragmentReaderMapper03 : Function1<ResponseReader, StatPlayerFragment> {
    override fun invoke(reader: ResponseReader): StatPlayerFragment = StatPlayerFragment.unmarshal(reader)
}
