package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless singleton that turns the PlayerOutFragment constructor into a reusable reader
 * function.
 */
internal object FragmentReaderMapper01 : Function1<ResponseReader, MatchFragments.PlayerOutFragment> {
    override fun invoke(reader: ResponseReader): MatchFragments.PlayerOutFragment =
        MatchFragments.PlayerOutFragment(reader)
}
