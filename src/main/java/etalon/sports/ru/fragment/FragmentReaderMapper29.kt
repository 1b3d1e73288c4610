/*
 * Builds a MatchFragments.TournamentRound from the given ResponseReader by passing the reader to
 * the TournamentRound constructor.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FragmentReaderMapper29 : Function1<ResponseReader, MatchFragments.TournamentRound> {
    override fun invoke(reader: ResponseReader): MatchFragments.TournamentRound =
        MatchFragments.TournamentRound(reader)
}
