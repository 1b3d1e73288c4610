package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds Tournament2 and not Tournament, so its result type differs from FragmentReaderMapper06.
 */
internal object FragmentReaderMapper08 : Function1<ResponseReader, MatchFragments.Tournament2> {
    override fun invoke(reader: ResponseReader): MatchFragments.Tournament2 =
        MatchFragments.Tournament2(reader)
}
