/*
 * Builds a MatchFragments.Side by passing the ResponseReader directly to the Side constructor.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FragmentReaderMapper13 : Function1<ResponseReader, MatchFragments.Side> {
    override fun invoke(reader: ResponseReader): MatchFragments.Side =
        MatchFragments.Side(reader)
}
