/*
 * Builds a MatchFragments.Match.Tournament1 from a ResponseReader through its constructor; this
 * type is separate from the one built by the Season.Tournament mapper.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FragmentReaderMapper08 : Function1<ResponseReader, MatchFragments.Match.Tournament1> {
    override fun invoke(reader: ResponseReader): MatchFragments.Match.Tournament1 =
        MatchFragments.Match.Tournament1(reader)
}
