/*
 * Creates a MatchFragments.Referee from a ResponseReader; FragmentReaderMapper24 applies it to
 * Referee list items.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FragmentReaderMapper23 : Function1<ResponseReader, MatchFragments.Referee> {
    override fun invoke(reader: ResponseReader): MatchFragments.Referee =
        MatchFragments.Referee(reader)
}
