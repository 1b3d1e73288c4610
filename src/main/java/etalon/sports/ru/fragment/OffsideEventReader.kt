package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless singleton that hands the reader straight to OffsideEvent.read.
 */
internal object OffsideEventReader : Function1<ResponseReader, MatchFragments.OffsideEvent> {
  override fun invoke(reader: ResponseReader): MatchFragments.OffsideEvent =
      MatchFragments.OffsideEvent.read(reader)
}
