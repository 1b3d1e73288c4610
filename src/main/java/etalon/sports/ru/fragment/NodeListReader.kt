/*
 * Reads a single list entry as a MatchFragments.Match, handing object parsing to NodeItemReader,
 * which in turn calls MatchFragments.Match.invoke.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object NodeListReader : Function1<ResponseReader.ListItemReader, MatchFragments.Match> {
  override operator fun invoke(reader: ResponseReader.ListItemReader):
      MatchFragments.Match = reader.readObject(NodeItemReader)
}
