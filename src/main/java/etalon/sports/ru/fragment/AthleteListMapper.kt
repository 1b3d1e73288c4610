/*
 * Reads one list element as a nested object, handing its reader to AthleteMapper to build a
 * TeamStatFragment.Achievement.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object AthleteListMapper: Function1<ResponseReader.ListItemReader, TeamStatFragment.Achievement> {
  override fun invoke(reader: ResponseReader.ListItemReader): TeamStatFragment.Achievement = reader.readObject(AthleteMapper)
}
