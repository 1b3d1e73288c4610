package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless singleton that passes the reader to AsStatSubstitution.read unchanged.
 */
internal object AsStatSubstitutionReader : Function1<ResponseReader, MatchFragments.AsStatSubstitution> {
  override fun invoke(reader: ResponseReader): MatchFragments.AsStatSubstitution =
      MatchFragments.AsStatSubstitution.read(reader)
}
