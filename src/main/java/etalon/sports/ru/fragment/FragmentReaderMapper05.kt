package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The reader goes straight to the TeamStatPlayer constructor, with no checks here.
 */
internal object FragmentReaderMapper05 : Function1<ResponseReader, MatchFragments.TeamStatPlayer> {
    override fun invoke(reader: ResponseReader): MatchFragments.TeamStatPlayer =
        MatchFragments.TeamStatPlayer(reader)
}
