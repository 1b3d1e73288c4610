package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless singleton that passes the reader to ShotOffTargetStat.read unchanged.
 */
internal object ShotOffTargetStatReader : Function1<ResponseReader, MatchFragments.ShotOffTargetStat> {
  override fun invoke(reader: ResponseReader): MatchFragments.ShotOffTargetStat =
      MatchFragments.ShotOffTargetStat.read(reader)
}
