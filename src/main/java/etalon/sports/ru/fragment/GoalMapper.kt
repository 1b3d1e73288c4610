/*
 * Builds a TeamStatFragment.Avatar from a response reader by passing it straight to Avatar.map.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object GoalMapper: Function1<ResponseReader, TeamStatFragment.Avatar> {
  override fun invoke(reader: ResponseReader): TeamStatFragment.Avatar = TeamStatFragment.Avatar.map(reader)
}
