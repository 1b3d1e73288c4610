/*
 * Builds a TeamStatFragment.Total via Total.map; SubstitutionListMapper applies it to each nested
 * list object.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object SubstitutionMapper: Function1<ResponseReader, TeamStatFragment.Total> {
  override fun invoke(reader: ResponseReader): TeamStatFragment.Total = TeamStatFragment.Total.map(reader)
}
