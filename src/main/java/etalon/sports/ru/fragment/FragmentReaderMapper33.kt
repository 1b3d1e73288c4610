/*
 * Creates a MatchFragments.Lineup from a ResponseReader by passing the reader directly to the
 * Lineup constructor.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FragmentReaderMapper33 : Function1<ResponseReader, MatchFragments.Lineup> {
    override fun invoke(reader: ResponseReader): MatchFragments.Lineup =
        MatchFragments.Lineup(reader)
}
