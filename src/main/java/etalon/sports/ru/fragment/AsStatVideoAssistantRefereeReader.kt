package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless singleton that passes the reader to AsStatVideoAssistantReferee.read unchanged.
 */
internal object AsStatVideoAssistantRefereeReader : Function1<ResponseReader, MatchFragments.AsStatVideoAssistantReferee> {
  override fun invoke(reader: ResponseReader): MatchFragments.AsStatVideoAssistantReferee =
      MatchFragments.AsStatVideoAssistantReferee.read(reader)
}
