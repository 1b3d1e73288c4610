package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless singleton that hands the reader straight to MatchEndedEvent.read.
 */
internal object MatchEndedEventReader : Function1<ResponseReader, MatchFragments.MatchEndedEvent> {
  override fun invoke(reader: ResponseReader): MatchFragments.MatchEndedEvent =
      MatchFragments.MatchEndedEvent.read(reader)
}
