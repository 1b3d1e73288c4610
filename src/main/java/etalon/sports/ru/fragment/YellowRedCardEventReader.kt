package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless singleton that passes the reader to YellowRedCardEvent.read unchanged.
 */
internal object YellowRedCardEventReader : Function1<ResponseReader, MatchFragments.YellowRedCardEvent> {
  override fun invoke(reader: ResponseReader): MatchFragments.YellowRedCardEvent =
      MatchFragments.YellowRedCardEvent.read(reader)
}
