package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless singleton that passes the reader to ShotOnTargetStat.read unchanged.
 */
internal object ShotOnTargetStatReader : Function1<ResponseReader, MatchFragments.ShotOnTargetStat> {
  override fun invoke(reader: ResponseReader): MatchFragments.ShotOnTargetStat =
      MatchFragments.ShotOnTargetStat.read(reader)
}
