package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Goes through MatchEvent.Mapper rather than a constructor, unlike the other adapters here.
 */
internal object FragmentReaderMapper31 : Function1<ResponseReader, MatchFragments.MatchEvent> {
    override fun invoke(reader: ResponseReader): MatchFragments.MatchEvent =
        MatchFragments.MatchEvent.Mapper.invoke(reader)
}
