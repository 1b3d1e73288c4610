package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless singleton that passes the reader to StatPeriodStart.read unchanged.
 */
internal object StatPeriodStartReader : Function1<ResponseReader, MatchFragments.StatPeriodStart> {
  override fun invoke(reader: ResponseReader): MatchFragments.StatPeriodStart =
      MatchFragments.StatPeriodStart.read(reader)
}
