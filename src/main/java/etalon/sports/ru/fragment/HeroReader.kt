package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Delegates parsing to MatchFragments.Player4Node.FACTORY and holds no state of its own.
 */
internal object HeroReader : Function1<ResponseReader, MatchFragments.Player4Node> {
  override operator fun invoke(reader: ResponseReader): MatchFragments.Player4Node =
      reader.let { MatchFragments.Player4Node.FACTORY.invoke(it) }
}
