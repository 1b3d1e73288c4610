/*
 * Wraps AsStatVideoAssistantReferee.fromReader as a Function1 for Apollo reads, turning the given
 * ResponseReader into that event type.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsStatVideoAssistantRefereeReader : Function1<ResponseReader, MatchEventFragment.AsStatVideoAssistantReferee> {
  override fun invoke(reader: ResponseReader): MatchEventFragment.AsStatVideoAssistantReferee =
      MatchEventFragment.AsStatVideoAssistantReferee.fromReader(reader)
}
