/*
 * Turns a ResponseReader into a MatchEventFragment.PlayerOut by handing the reader straight to
 * that type's constructor.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FragmentReaderMapper01 : Function1<ResponseReader, MatchEventFragment.PlayerOut> {
    override fun invoke(reader: ResponseReader): MatchEventFragment.PlayerOut =
        MatchEventFragment.PlayerOut(reader)
}
