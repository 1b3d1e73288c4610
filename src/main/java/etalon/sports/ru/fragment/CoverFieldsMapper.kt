package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Parses into MatchEvent, behaving the same as LinkFieldsMapper.
 */
object CoverFieldsMapper : (ResponseReader) -> MatchEvent {
  override fun invoke(reader: ResponseReader): MatchEvent = MatchEvent.invoke(reader)
}
