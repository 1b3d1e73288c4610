/*
 * Reads a BettingMatchOddsEntryFragment from a ResponseReader by delegating to
 * BettingMatchOddsEntryFragment.fromResponse and returning the value it produces.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FragmentReaderMapper15 :
    Function1<ResponseReader, BettingMatchOddsEntryFragment> {
    override fun invoke(reader: ResponseReader): BettingMatchOddsEntryFragment =
        BettingMatchOddsEntryFragment.fromResponse(reader)
}
