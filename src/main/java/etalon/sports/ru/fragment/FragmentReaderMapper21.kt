/*
 * Maps a ResponseReader to a MatchFragments.Side through the Side constructor, in the same way as
 * FragmentReaderMapper13.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FragmentReaderMapper21 : Function1<ResponseReader, MatchFragments.Side> {
    override fun invoke(reader: ResponseReader): MatchFragments.Side =
        MatchFragments.Side(reader)
}
