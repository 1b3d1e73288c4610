/*
 * Maps the reader to a MatchEventFragment.Player7 by calling Player7.read, so that companion
 * function can be passed around as a Function1.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object OwnerReader : Function1<ResponseReader, MatchEventFragment.Player7> {
  override operator fun invoke(reader: ResponseReader): MatchEventFragment.Player7 =
      reader.let { MatchEventFragment.Player7.read(it) }
}
