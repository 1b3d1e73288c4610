/*
 * Maps a ResponseReader to a MatchEventFragment.Player by constructing Player directly from the
 * reader, with no extra logic.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FragmentReaderMapper04 : Function1<ResponseReader, MatchEventFragment.Player> {
    override fun invoke(reader: ResponseReader): MatchEventFragment.Player =
        MatchEventFragment.Player(reader)
}
