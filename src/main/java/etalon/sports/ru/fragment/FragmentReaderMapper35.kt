/*
 * Produces a MatchEventFragment.InjuryStat from a ResponseReader by calling InjuryStat.map instead
 * of a constructor and returning its result.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FragmentReaderMapper35 : Function1<ResponseReader, MatchEventFragment.InjuryStat> {
    override fun invoke(reader: ResponseReader): MatchEventFragment.InjuryStat =
        MatchEventFragment.InjuryStat.map(reader)
}
