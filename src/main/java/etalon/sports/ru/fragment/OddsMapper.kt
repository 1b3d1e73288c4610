/*
 * Turns a response reader into a TeamStatFragment.AsStatTopScorer by delegating to that type's map
 * function unchanged.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object OddsMapper: Function1<ResponseReader, TeamStatFragment.AsStatTopScorer> {
  override fun invoke(reader: ResponseReader): TeamStatFragment.AsStatTopScorer = TeamStatFragment.AsStatTopScorer.map(reader)
}
