/*
 * Builds a MatchEventFragment.Event from a ResponseReader; FragmentReaderMapper20 reuses it to
 * read Event list items.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FragmentReaderMapper19 : Function1<ResponseReader, MatchEventFragment.Event> {
    override fun invoke(reader: ResponseReader): MatchEventFragment.Event =
        MatchEventFragment.Event(reader)
}
