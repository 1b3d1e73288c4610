package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless singleton that passes the reader to AsStatScoreChange.read unchanged.
 */
internal object AsStatScoreChangeReader : Function1<ResponseReader, MatchFragments.AsStatScoreChange> {
  override fun invoke(reader: ResponseReader): MatchFragments.AsStatScoreChange =
      MatchFragments.AsStatScoreChange.read(reader)
}
