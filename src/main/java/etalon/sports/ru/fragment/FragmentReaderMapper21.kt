package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds HomeTeam2; it is kept separate from HomeTeam in FragmentReaderMapper14.
 */
internal object FragmentReaderMapper21 : Function1<ResponseReader, MatchFragments.HomeTeam2> {
    override fun invoke(reader: ResponseReader): MatchFragments.HomeTeam2 =
        MatchFragments.HomeTeam2(reader)
}
