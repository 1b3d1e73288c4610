package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Parses MatchFragments.Assist through its invoke; the object keeps no state.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object PlayerReader : Function1<ResponseReader, MatchFragments.Assist> {
  override operator fun invoke(reader: ResponseReader): MatchFragments.Assist =
      reader.let { MatchFragments.Assist.invoke(it) }
}
