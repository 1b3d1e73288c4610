/*
 * Builds the nested MatchFragments.Season.Tournament object from a ResponseReader by passing the
 * reader to its constructor.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FragmentReaderMapper06 : Function1<ResponseReader, MatchFragments.Season.Tournament> {
    override fun invoke(reader: ResponseReader): MatchFragments.Season.Tournament =
        MatchFragments.Season.Tournament(reader)
}
