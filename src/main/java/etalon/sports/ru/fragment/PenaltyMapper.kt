/*
 * Turns a response reader into a TeamStatFragment.AsStatToughGuy by delegating to that type's map
 * function unchanged.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object PenaltyMapper: Function1<ResponseReader, TeamStatFragment.AsStatToughGuy> {
  override fun invoke(reader: ResponseReader): TeamStatFragment.AsStatToughGuy =
      TeamStatFragment.AsStatToughGuy.map(reader)
}
