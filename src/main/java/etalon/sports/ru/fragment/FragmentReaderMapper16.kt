/*
 * Constructs a MatchFragments.Side from the reader, with a body identical to the other Side
 * mappers.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FragmentReaderMapper16 : Function1<ResponseReader, MatchFragments.Side> {
    override fun invoke(reader: ResponseReader): MatchFragments.Side =
        MatchFragments.Side(reader)
}
