/*
 * Takes a plain ResponseReader, not a list-item reader, and builds one TeamStatFragment.Stat by
 * delegating to Stat.map.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object VenueListMapper: Function1<ResponseReader, TeamStatFragment.Stat> {
  override fun invoke(reader: ResponseReader): TeamStatFragment.Stat = TeamStatFragment.Stat.map(reader)
}
