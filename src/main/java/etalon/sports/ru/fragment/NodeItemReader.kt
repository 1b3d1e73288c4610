/*
 * Reads one MatchFragments.Match object by calling Match.invoke on the reader; NodeListReader
 * relies on it for each list entry.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object NodeItemReader : Function1<ResponseReader, MatchFragments.Match> {
  override operator fun invoke(reader: ResponseReader): MatchFragments.Match =
      reader.let { MatchFragments.Match.invoke(it) }
}
