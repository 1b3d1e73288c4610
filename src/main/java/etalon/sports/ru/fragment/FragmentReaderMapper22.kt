/*
 * Builds a MatchFragments.LastMatches from a ResponseReader by passing the reader to the
 * LastMatches constructor.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FragmentReaderMapper22 : Function1<ResponseReader, MatchFragments.LastMatches> {
    override fun invoke(reader: ResponseReader): MatchFragments.LastMatches =
        MatchFragments.LastMatches(reader)
}
