package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless singleton that passes the reader to RedCardEvent.read unchanged.
 */
internal object RedCardEventReader : Function1<ResponseReader, MatchFragments.RedCardEvent> {
  override fun invoke(reader: ResponseReader): MatchFragments.RedCardEvent =
      MatchFragments.RedCardEvent.read(reader)
}
