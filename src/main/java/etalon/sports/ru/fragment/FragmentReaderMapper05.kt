/*
 * Produces a MatchEventFragment.Player1 from a ResponseReader by calling Player1.map instead of a
 * constructor and returning its result.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FragmentReaderMapper05 : Function1<ResponseReader, MatchEventFragment.Player1> {
    override fun invoke(reader: ResponseReader): MatchEventFragment.Player1 =
        MatchEventFragment.Player1.map(reader)
}
