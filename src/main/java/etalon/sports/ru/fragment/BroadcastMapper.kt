/*
 * Turns a response reader into a TeamStatFragment.AsStatTopAssist by delegating to that type's map
 * function, adding no logic of its own.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object BroadcastMapper: Function1<ResponseReader, TeamStatFragment.AsStatTopAssist> {
  override fun invoke(reader: ResponseReader): TeamStatFragment.AsStatTopAssist =
      TeamStatFragment.AsStatTopAssist.map(reader)
}
