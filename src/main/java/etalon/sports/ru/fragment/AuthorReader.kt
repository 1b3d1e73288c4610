package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Delegates parsing to MatchFragments.Player5Node.FACTORY and holds no state of its own.
 */
internal object AuthorReader : Function1<ResponseReader, MatchFragments.Player5Node> {
  override operator fun invoke(reader: ResponseReader): MatchFragments.Player5Node =
      reader.let { MatchFragments.Player5Node.FACTORY.invoke(it) }
}
