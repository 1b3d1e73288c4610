package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless singleton that hands the reader straight to InjuryReturnEvent.read.
 */
internal object InjuryReturnEventReader : Function1<ResponseReader, MatchFragments.InjuryReturnEvent> {
  override fun invoke(reader: ResponseReader): MatchFragments.InjuryReturnEvent =
      MatchFragments.InjuryReturnEvent.read(reader)
}
