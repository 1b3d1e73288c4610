/*
 * Wraps AsStatShotOnTarget.fromReader as a Function1, so a ResponseReader can be passed to it as a
 * reader function.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ShotOnTargetStatReader : Function1<ResponseReader, MatchEventFragment.AsStatShotOnTarget> {
  override fun invoke(reader: ResponseReader): MatchEventFragment.AsStatShotOnTarget =
      MatchEventFragment.AsStatShotOnTarget.fromReader(reader)
}
