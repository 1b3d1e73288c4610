/*
 * Same mapping as FragmentReaderMapper13: the reader goes straight into the MatchFragments.Side
 * constructor.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FragmentReaderMapper14 : Function1<ResponseReader, MatchFragments.Side> {
    override fun invoke(reader: ResponseReader): MatchFragments.Side =
        MatchFragments.Side(reader)
}
