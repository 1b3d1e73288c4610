/*
 * Builds a TeamStatFragment.Tournament from a response reader by passing it straight to
 * Tournament.map.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object RefereeMapper: Function1<ResponseReader, TeamStatFragment.Tournament> {
  override fun invoke(reader: ResponseReader): TeamStatFragment.Tournament = TeamStatFragment.Tournament.map(reader)
}
