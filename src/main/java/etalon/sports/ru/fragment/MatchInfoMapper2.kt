/*
 * Builds a SideFragment from a response reader through SideFragment.fromResponse, exactly as
 * MatchInfoMapper does.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object MatchInfoMapper2: Function1<ResponseReader, SideFragment> {
  override fun invoke(reader: ResponseReader): SideFragment = SideFragment.fromResponse(reader)
}
