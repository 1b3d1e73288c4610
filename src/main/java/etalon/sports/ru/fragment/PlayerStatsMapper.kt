/*
 * Builds a LogoFragment from a response reader by delegating the whole read to LogoFragment.parse.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object PlayerStatsMapper: Function1<ResponseReader, LogoFragment> {
  override fun invoke(reader: ResponseReader): LogoFragment = LogoFragment.parse(reader)
}
