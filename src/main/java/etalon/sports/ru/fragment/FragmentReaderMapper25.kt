/*
 * Builds a MatchFragments.Season from a ResponseReader by calling the Season constructor with that
 * reader.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FragmentReaderMapper25 : Function1<ResponseReader, MatchFragments.Season> {
    override fun invoke(reader: ResponseReader): MatchFragments.Season =
        MatchFragments.Season(reader)
}
