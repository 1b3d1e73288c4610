/*
 * Takes a plain ResponseReader, not a list-item reader, and builds one TeamStatFragment.Career by
 * delegating to Career.map.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object CardListMapper: Function1<ResponseReader, TeamStatFragment.Career> {
  override fun invoke(reader: ResponseReader): TeamStatFragment.Career = TeamStatFragment.Career.map(reader)
}
