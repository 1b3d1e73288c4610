/*
 * Wraps the AsStatSubstitution constructor as a Function1, so a ResponseReader can be passed to it
 * as a reader function.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsStatSubstitutionReader : Function1<ResponseReader, MatchEventFragment.AsStatSubstitution> {
  override fun invoke(reader: ResponseReader): MatchEventFragment.AsStatSubstitution =
      MatchEventFragment.AsStatSubstitution(reader)
}
