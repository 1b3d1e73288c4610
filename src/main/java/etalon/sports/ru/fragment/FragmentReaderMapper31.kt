/*
 * Builds the outer MatchEventFragment itself, rather than one of its nested types, from a
 * ResponseReader through its constructor.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FragmentReaderMapper31 : Function1<ResponseReader, MatchEventFragment> {
    override fun invoke(reader: ResponseReader): MatchEventFragment =
        MatchEventFragment(reader)
}
