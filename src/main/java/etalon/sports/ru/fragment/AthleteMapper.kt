/*
 * Builds a TeamStatFragment.Achievement from a response reader by delegating entirely to
 * Achievement.map; AthleteListMapper uses it for each list element.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object AthleteMapper: Function1<ResponseReader, TeamStatFragment.Achievement> {
  override fun invoke(reader: ResponseReader): TeamStatFragment.Achievement = TeamStatFragment.Achievement.map(reader)
}
