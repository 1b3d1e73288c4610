/*
 * Reads one list element as a nested object and lets SubstitutionMapper build a
 * TeamStatFragment.Total from it.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object SubstitutionListMapper: Function1<ResponseReader.ListItemReader, TeamStatFragment.Total> {
  override fun invoke(reader: ResponseReader.ListItemReader): TeamStatFragment.Total = reader.readObject(SubstitutionMapper)
}
