/*
 * Wraps AsStatShotOffTarget.fromReader as a Function1, so a ResponseReader can be passed to it as
 * a reader function.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ShotOffTargetStatReader : Function1<ResponseReader, MatchEventFragment.AsStatShotOffTarget> {
  override fun invoke(reader: ResponseReader): MatchEventFragment.AsStatShotOffTarget =
      MatchEventFragment.AsStatShotOffTarget.fromReader(reader)
}
